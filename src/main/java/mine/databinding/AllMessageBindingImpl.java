/*
 * Binds a title-bar list layout to a MessageListViewModel and shows the unread message count in
 * its title text. The constructor pulls the views out of the inflated root through viewIdMap and
 * forces a first pass. setViewModel and the unread-count observer only set bits in dirtyFlags and
 * request a rebind; executeBindings later consumes those bits to rewrite the text and its
 * visibility. Every access to dirtyFlags happens under the instance lock, so a change reported
 * while a pass runs is not lost.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextFormatter;
import app.message.MessageListViewModel;
import binding.TextViewBindings;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllMessageBindingImpl extends AbstractTitledListBinding {

    /**
     * Maps each view with an id to its slot in the bindings array. Slot 0 is the root, and slot 1,
     * the title text, has no entry here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_title_bar, 2);
        viewIdMap.put(R.id.srlRefresh, 3);
        viewIdMap.put(R.id.header, 4);
        viewIdMap.put(R.id.rvList, 5);
        viewIdMap.put(R.id.footer, 6);
    }

    public AllMessageBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private AllMessageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field slot, which updateRegistration(0, ...) uses to observe the unread count.
        super(bindingComponent, root, 1
                , (ClassicsFooter) bindings[6]
                , (ClassicsHeader) bindings[4]
                , (BaseTitleView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[3]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 4 falls inside the 0b111 mask in executeBindings, so the next pass
                // runs in full. Bit 1 marks an unread-count change and bit 2 a new view model.
                this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0b111) != 0) {
            final int statusRes0 = R.string.mine_all_message;
            ObservableInt unreadCount = null;
            if (viewModel != null) {
                unreadCount = viewModel.getUnreadCount();
            }
            // Registering again on each pass moves the listener to the observable of the current
            // view model, whose changes then reach onFieldChange with id 0.
            this.updateRegistration(0, unreadCount);
            final int count = unreadCount != null ? unreadCount.get() : 0;
            final String status = TextFormatter.formatResource(statusRes0, count);
            // For example, a count of 3 gives visibility 0 (VISIBLE), while a count of 0, or no
            // view model, gives 8 (GONE).
            final int visibility = count > 0 ? 0 : 8;
            dirtyFlags |= count > 0 ? 16 : 8;
            TextViewBindings.setTextIfChanged(this.titleText, status);
            this.titleText.setVisibility(visibility);
        }
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnreadCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(ObservableInt ViewModelUnreadCount, int fieldId) {
        // Only fieldId 0 marks the count dirty and reports the change as handled; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(final MessageListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id setViewModel reports to notifyPropertyChanged.
        if (5 == variableId) {
            setViewModel((MessageListViewModel) variable);
            return true;
        }
        return false;
    }
}
