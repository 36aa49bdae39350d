/*
 * Binds the two-button dialog layout and routes both button clicks through one shared handler.
 * setListener stores the listener and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings, run after requestRebind, clears the flags and attaches the handler to both
 * buttons whenever either bit was set. ClickHandler.onClick tells the buttons apart by view id,
 * runs the owner's confirm or refuse callback, then dismisses the owner's dialog if it is showing.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener2.PrivacyDialog;
import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundLineaLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public class DialogBinding extends DialogBaseBinding  {

    /**
     * Maps layout ids to slots of the bindings array: tv_title to 3 and tv_des to 4. Slots 0 to 2
     * are filled from views carrying binding tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.tv_title, 3);
        viewIdIndexMap.put(R.id.tv_des, 4);
    }

    /**
     * Created on the first bind that has a non-null listener and reused afterwards, so later
     * passes only swap its listener.
     */
    public DialogBinding.ClickHandler clickHandler;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    public long dirtyFlags = -1;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves five slots, the highest slot index 4 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes leftButton, 1 rightButton, 4 the privacy text and 3 the title. The
        // handler compares clicks against these button fields, so swapping the indexes would swap
        // the confirm and refuse actions.
        super(bindingComponent, root, 0, (RoundTextView) bindings[2], (TextView) bindings[4], (RoundTextView) bindings[1], (TextView) bindings[3]
        );
        ((RoundLineaLayout) bindings[0]).setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first executeBindings enter the listener branch even if setListener is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from setListener or invalidateAll, means a bind is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void setListener(PrivacyDialog.ClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setListener call during this pass sets
            // fresh bits and schedules another pass instead of being swallowed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivacyDialog.ClickListener listener = this.listener;
        DialogBinding.ClickHandler listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener = null;

        // Either bit enters this branch; with a null listener the handler local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                        // one handler instance is reused for both buttons
                        listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener = clickHandler;
                        if (listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener == null) {
                            listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener = new DialogBinding.ClickHandler();
                            clickHandler = listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener;
                        }
                        // Overwriting the listener on the shared handler redirects clicks for both
                        // buttons at once.
                        listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener.listener = listener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler here clears the click listeners; for example, after setListener(null)
            // neither button reacts.
            this.leftButton.setOnClickListener(listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(listenerDialogConfirmAndroidViewViewOnClickListenerAndListenerDialogQuitAndroidViewViewOnClickListener);
        }
    }

    public static class ClickHandler implements View.OnClickListener{
        public PrivacyDialog.ClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            PrivacyDialog.ClickListener listener = this.listener;
            // Throws if the handler was never given a listener; executeBindings only installs it
            // after setting one.
            Objects.requireNonNull(listener);
            Intrinsics.checkNotNullParameter(view, "view");

            // If the owner has no binding, the click is not acted on but is still tracked below.
            DialogBaseBinding binding = listener.getOwner().getBinding();
            if (binding != null) {
                int itemId = view.getId();
                // The right button is checked first and confirms: onConfirm runs while the dialog
                // is still open, and the dismissal comes after it.
                if (itemId == binding.rightButton.getId()) {
                    Function0<Unit> function0 = listener.getOwner().getOnConfirm();
                    if (function0 != null) {
                        function0.invoke();
                    }
                    final Dialog dialog2 = listener.getOwner().getDialog();
                    // The dialog is fetched from the owner after the callback and closed only if
                    // it exists and is showing.
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                } else if (itemId == binding.leftButton.getId()) {
                    // Left button refuses: runs onRefuse, then closes the dialog the same way as
                    // confirm does.
                    Function0<Unit> function02 = listener.getOwner().getOnRefuse();
                    if (function02 != null) {
                        function02.invoke();
                    }
                    final Dialog dialog3 = listener.getOwner().getDialog();
                    if (dialog3 != null && dialog3.isShowing()) {
                        dialog3.dismiss();
                    }
                }
            }
            // Reached on every path that does not throw, so the analytics event is recorded even
            // when no button matched.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
