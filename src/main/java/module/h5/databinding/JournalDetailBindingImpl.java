/*
 * Binds the journal detail layout to a JournalHtmlViewModel and a click presenter. The setters and
 * the two observed ObservableBoolean fields only set bits in mDirtyFlags and request a rebind.
 * executeBindings() later snapshots the bits under the lock, clears them, and updates only the
 * view groups whose mask meets the snapshot. The praise text follows viewModel.praised, the
 * collect text follows viewModel.collected, and all three action texts share one
 * PresenterClickListener that forwards to the presenter.
 */
package module.h5.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.journal.html.JournalHtmlViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_h5.R;
import cn.org.dalrifen.module_h5.activity.JournalDetailActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class JournalDetailBindingImpl extends JournalDetailBinding  {

    /**
     * Created on the first binding that has a presenter and reused after that. Later rebinds only
     * swap its value, so the views keep the same listener object.
     */
    public PresenterClickListener mClickListener;
    // bit 0: viewModel.praised, bit 1: viewModel.collected, bit 2: presenter, bit 3: viewModel, bit 4: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 are not listed, so
     * mapBindings finds the root and the three action texts by their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btv_title, 4);
        sViewsWithIds.put(R.id.flContent, 5);
        sViewsWithIds.put(R.id.vBottomBg, 6);
        sViewsWithIds.put(R.id.vLine, 7);
        sViewsWithIds.put(R.id.vLine1, 8);
        sViewsWithIds.put(R.id.fl_progress, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    public JournalDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, one slot for each view numbered 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private JournalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes viewModel.praised and slot 1 observes
        // viewModel.collected, matching the cases in onFieldChange(). The casts follow the superclass
        // parameter order, so slot 2 becomes collectText and slot 1 becomes praiseText.
        super(bindingComponent, root, 2
                , (BaseTitleView) bindings[4]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[9]
                , (ProgressBar) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags by which the three action texts were found, now that mapping is done.
        this.collectText.setTag(null);
        this.praiseText.setTag(null);
        this.shareText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 starting value with the invalidate-all bit, so the first
        // executeBindings() binds everything.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // This lock pairs with the one in executeBindings(), so a bit set while a pass runs is
        // kept and shows up here as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set. Every mask tested in executeBindings() includes 0x10, so the next executeBindings() rebinds
            // all views.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids must match the first argument of updateRegistration in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPraised((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCollected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means some property of the ObservableBoolean changed. Only the praise views are
     * marked dirty, and returning true tells the caller that a rebind is needed.
     */
    private boolean onChangeViewModelPraised(ObservableBoolean ViewModelPraised, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the praise handler but sets bit 1, which the collect mask 0x1a tests.
     */
    private boolean onChangeViewModelCollected(ObservableBoolean ViewModelCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(JournalHtmlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(JournalDetailActivity.JournalEventHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means flags raised after this point stay in
            // mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JournalDetailActivity.JournalEventHandler presenter = mPresenter;
        JournalHtmlViewModel viewModel = mViewModel;
        ObservableBoolean viewModelCollected = null;
        Drawable collectDrawable = null;
        PresenterClickListener clickListener;
        // Example: after only setPresenter(), dirtyFlags is 0x4. 0x4 & 0x14 is non-zero, so the
        // listener is prepared, while 0x4 & 0x1b is 0, so the text block below is skipped. A null
        // presenter leaves clickListener null.
        if ((dirtyFlags & 0x14L) != 0 && presenter != null) {
            clickListener = mClickListener;
            if (clickListener == null) {
                clickListener = new PresenterClickListener();
                mClickListener = clickListener;
            }
            clickListener.value = presenter;
        } else {
            clickListener = null;
        }
        int praiseColor;
        String praiseString;
        String collectString;
        Drawable praiseDrawable;
        int collectColor;
        // 0x1b covers praised, collected, viewModel and invalidate-all, so the presenter bit alone
        // never enters this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: a praised change gives dirtyFlags 0x1. 0x1 & 0x19 is non-zero and 0x1 &
            // 0x1a is 0, so only the praise values are computed.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelPraised = null;
                if (viewModel != null) {
                    viewModelPraised = viewModel.praised;
                }
                // Points observer slot 0 at the current field, so a replaced view model's old
                // praised field no longer reaches onFieldChange().
                updateRegistration(0, viewModelPraised);
                // Defaults to false, so a null view model or field shows the unpraised text, color
                // and drawable.
                boolean viewModelPraisedIsChecked = false;
                if (viewModelPraised != null) {
                    viewModelPraisedIsChecked = viewModelPraised.get();
                }
                if(viewModelPraisedIsChecked) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                // The praised state picks the accent color, the filled icon and the praised
                // string; otherwise the neutral set is used.
                praiseColor = ViewDataBinding.getColorFromResource(this.praiseText, viewModelPraisedIsChecked ? R.color.color_FF7937 : R.color.color22);
                praiseDrawable = AppCompatResources.getDrawable(this.praiseText.getContext(), viewModelPraisedIsChecked ? R.drawable.common_praise : R.drawable.common_unpraise);
                praiseString = this.praiseText.getResources().getString(viewModelPraisedIsChecked ? R.string.common_praised : R.string.common_praise);
            } else {
                praiseDrawable = null;
                praiseString = null;
                praiseColor = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelCollected = viewModel.collected;
                }
                // The same registration for slot 1, which matches onChangeViewModelCollected().
                updateRegistration(1, viewModelCollected);
                boolean viewModelCollectedIsChecked = false;
                if (viewModelCollected != null) {
                    viewModelCollectedIsChecked = viewModelCollected.get();
                }
                if(viewModelCollectedIsChecked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                collectDrawable = AppCompatResources.getDrawable(this.collectText.getContext(), viewModelCollectedIsChecked ? R.drawable.common_collection : R.drawable.common_uncollection);
                collectColor = ViewDataBinding.getColorFromResource(this.collectText, viewModelCollectedIsChecked ? R.color.color_FF7937 : R.color.color22);
                collectString = this.collectText.getResources().getString(viewModelCollectedIsChecked ? R.string.common_collected : R.string.common_collection);
            } else {
                collectString = null;
                collectColor = 0;
            }
        } else {
            praiseDrawable = null;
            praiseString = null;
            collectString = null;
            collectColor = 0;
            praiseColor = 0;
        }
        // These checks repeat the masks above, so each view is written only when its values were
        // computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.collectText, collectDrawable);
            TextViewBindingAdapter.setText(this.collectText, collectString);
            this.collectText.setTextColor(collectColor);
        }
        // This also runs when the presenter is null, and then all three listeners are set to null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.collectText.setOnClickListener(clickListener);
            this.praiseText.setOnClickListener(clickListener);
            this.shareText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.praiseText, praiseDrawable);
            TextViewBindingAdapter.setText(this.praiseText, praiseString);
            this.praiseText.setTextColor(praiseColor);
        }
    }

    public static class PresenterClickListener implements android.view.View.OnClickListener{
        public JournalDetailActivity.JournalEventHandler value;
        /**
         * The annotation and the trackViewOnClick call report each click to the analytics
         * auto-track helper after the presenter has handled it.
         */
        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            // value is non-null here. executeBindings() attaches this listener only with a non-null presenter
            // and detaches it otherwise.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
