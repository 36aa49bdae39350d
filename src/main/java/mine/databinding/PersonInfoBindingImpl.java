/*
 * Implements the personal-info binding. Views come from tags (slots 0 to 4) and from the id map
 * (slots 5 to 9), and one click listener is shared by the avatar image, the name and mailbox text
 * views and the view in slot 2. setPersonInfo and invalidateAll set dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock, reuses or creates the listener
 * and points it at the presenter, and each click goes to the presenter and then to the Sensors
 * analytics click tracker.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.person.PersonInfoActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonInfoBindingImpl extends PersonInfoBinding {

    /**
     * Fills slots 5 to 9 by id; slots 1 to 4 are tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray personInfoViewIndex;

    static {
        personInfoViewIndex = new SparseIntArray();
        personInfoViewIndex.put(R.id.layout_title_bar, 5);
        personInfoViewIndex.put(R.id.tv_avatar, 6);
        personInfoViewIndex.put(R.id.tv_person_name, 7);
        personInfoViewIndex.put(R.id.v_line1, 8);
        personInfoViewIndex.put(R.id.tv_person_mail, 9);
    }

    public PersonInfoClickListener clickListener;
    public long dirtyFlags;

    public PersonInfoBindingImpl(DataBindingComponent component, View root) {
        // 10 slots cover indexes 0 through 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, personInfoViewIndex));
    }

    private PersonInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Several views are mapped out of order: vLine is slot 2 and tvPersonName is slot 3, while
        // tv_person_name is a different view in slot 7.
        super(component, root, 0,
                (ImageView) bindings[1],
                (BaseTitleView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (View) bindings[2],
                (View) bindings[8]);

        // Replaced by 2 almost at once, in invalidateAll.
        dirtyFlags = -1L;

        ((ImageView) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((View) bindings[2]).setTag(null);

        // Registers this binding on the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass; with no presenter yet, the four clickable views get a null
        // listener.
        invalidateAll();
    }

    @Override
    public void setPersonInfo(PersonInfoActivity.PersonInfoPresenter personInfo) {
        this.personInfo = personInfo;
        synchronized (this) {
            // Value 1 marks a presenter change while invalidateAll uses 2, and either one passes
            // the mask 3.
            dirtyFlags |= 1L;
        }
        // This is the same id that setVariable maps back to this setter.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing inside one lock keeps a bit from a concurrent setter for the
            // next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        PersonInfoActivity.PersonInfoPresenter presenter = this.personInfo;
        PersonInfoClickListener listener = null;

        // bit 0: presenter changed, bit 1: everything invalidated
        if ((dirty & 3L) != 0L) {
            // With no presenter the listener stays null, and the next block then removes click
            // handling.
            if (presenter != null) {
                listener = this.clickListener;
                if (listener == null) {
                    listener = new PersonInfoClickListener();
                    this.clickListener = listener;
                }
                listener.personInfo = presenter;
            }
        }

        // Example: after setPersonInfo(null), dirty is 1 and 1 & 3 is 1, so the four views get a
        // null listener and lose their click handling.
        if ((dirty & 3L) != 0L) {
            this.ivAvatar.setOnClickListener(listener);
            this.tvPersonName.setOnClickListener(listener);
            this.tvMailbox.setOnClickListener(listener);
            this.vLine.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending value 1 is replaced, and 2 triggers the same
            // listener update.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int index) {
        // No observable fields exist, so no field change marks this binding dirty.
        return false;
    }

    /**
     * Static, so it keeps no reference to the binding, only to the presenter.
     */
    public static class PersonInfoClickListener implements View.OnClickListener {

        public PersonInfoActivity.PersonInfoPresenter personInfo;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The presenter runs before tracking; an exception from the presenter skips the
            // tracking call.
            personInfo.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id setPersonInfo reports to notifyPropertyChanged.
        if (4 == variableId) {
            // The cast throws ClassCastException for a value of any other type.
            setPersonInfo((PersonInfoActivity.PersonInfoPresenter) variable);
            return true;
        }
        return false;
    }
}
