/*
 * Implements the about-us binding: it locates views in the inflated layout by slot index, keeps a
 * bitmask of pending changes, and attaches one shared click listener to eight views. setAboutUs
 * and invalidateAll set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the object lock, then creates or reuses the listener and points it at the current handler.
 * Each click goes to the handler and is then reported to the Sensors analytics click tracker.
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
import cn.org.dalrifen.module_mine.about.AboutUsActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AboutUsBindingImpl extends AboutUsBinding {

    /**
     * Fills slots 9 to 15 by layout id; slots 0 to 8 are the views whose tags the constructor
     * clears afterwards.
     */
    public static final SparseIntArray aboutUsViewIndex;

    static {
        aboutUsViewIndex = new SparseIntArray();
        aboutUsViewIndex.put(R.id.layout_title_bar, 9);
        aboutUsViewIndex.put(R.id.v_line, 10);
        aboutUsViewIndex.put(R.id.v_line1, 11);
        aboutUsViewIndex.put(R.id.v_line2, 12);
        aboutUsViewIndex.put(R.id.v_line3, 13);
        aboutUsViewIndex.put(R.id.v_line4, 14);
        aboutUsViewIndex.put(R.id.v_line5, 15);
    }

    public AboutUsClickListener clickListener;
    public long dirtyFlags;

    public AboutUsBindingImpl(DataBindingComponent component, View root) {
        // 16 is the size of the bindings array: slots 0 to 8 plus the seven ids mapped in the
        // static block.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, aboutUsViewIndex));
    }

    private AboutUsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example tvAboutApp comes from slot 8 and
        // tvWechatCopy from slot 4, so each cast has to match the layout's index for that view.
        super(component, root, 0,
                (ImageView) bindings[1],
                (BaseTitleView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (View) bindings[10],
                (View) bindings[11],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (View) bindings[15]);

        // Every bit is set only briefly; invalidateAll below narrows the flags to the full-rebind
        // value 2.
        dirtyFlags = -1L;
        ((ImageView) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[8]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[5]).setTag(null);
        ((TextView) bindings[7]).setTag(null);
        ((TextView) bindings[6]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        // Registers this binding on the root view so the data-binding library can find it from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first executeBindings; with no handler set yet, the eight views are given
        // a null listener.
        invalidateAll();
    }

    @Override
    public void setAboutUs(AboutUsActivity.AboutUsClickHandler handler) {
        this.aboutUs = handler;
        synchronized (this) {
            // Value 1 records a handler change; taking the lock pairs this write with the
            // read-and-clear in executeBindings.
            dirtyFlags |= 1L;
        }
        // 4 is the same id that setVariable accepts, so observers of this property are notified of
        // the change.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a bit set by a setter during
            // binding survives for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AboutUsActivity.AboutUsClickHandler handler = aboutUs;
        AboutUsClickListener listener = null;

        // bit 0: handler changed, bit 1: everything invalidated
        if ((flags & 3L) != 0L && handler != null) {
            // One listener object is kept per binding and only its handler is swapped, so the
            // views keep the same listener across rebinds.
            listener = clickListener;
            if (listener == null) {
                listener = new AboutUsClickListener();
                clickListener = listener;
            }
            listener.aboutUs = handler;
        }

        // Also runs when the handler is null; listener is then still null and the eight views lose
        // their click listeners.
        if ((flags & 3L) != 0L) {
            ivLogo.setOnClickListener(listener);
            tvAboutApp.setOnClickListener(listener);
            tvMenuItem1.setOnClickListener(listener);
            tvMenuItem2.setOnClickListener(listener);
            tvCustomerService.setOnClickListener(listener);
            tvPrivacyPolicy.setOnClickListener(listener);
            tvUserProtocol.setOnClickListener(listener);
            tvWechatCopy.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending value 1 is replaced; 2 alone still passes the
            // mask 3 in executeBindings, since 2 & 3 is 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int index) {
        // No observable fields are registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id setAboutUs reports to notifyPropertyChanged.
        if (4 == variableId) {
            // The cast throws ClassCastException for a value of another type.
            setAboutUs((AboutUsActivity.AboutUsClickHandler) variable);
            return true;
        }
        // Unknown ids return false, which tells the caller this variable does not belong to the
        // layout.
        return false;
    }

    /**
     * Static, so it holds no reference to the binding, only to the handler that executeBindings
     * last stored.
     */
    public static class AboutUsClickListener implements View.OnClickListener {

        public AboutUsActivity.AboutUsClickHandler aboutUs;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The handler runs before the tracker; if the handler throws, the click is not
            // tracked.
            aboutUs.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
