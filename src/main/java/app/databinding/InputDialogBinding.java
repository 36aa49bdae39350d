/*
 * Binds the email input dialog and handles its two buttons with one shared ClickHandler.
 * setListener stores the listener and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings attaches the handler to cancel and complete whenever either bit is set. On
 * complete the trimmed text is checked: a valid address is saved to MMKV and passed to the owner's
 * onInput callback, then the dialog closes. Empty or invalid input only shows the tip view. Cancel
 * runs onDismiss and closes the dialog.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener2.MailDialog;
import cn.org.dalrifen.lib_common.R;
import cn.org.dalrifen.lib_ui.view.round.RoundEditText;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.views.ViewUtils;
import app.util.CommonUtils;

public class InputDialogBinding extends InputDialogBaseBinding  {

    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        // Ids fill slots 3 to 7. Slots 1 and 2, the cancel and complete views, and the FrameLayout
        // root in slot 0 come from binding tags, which the constructor clears.
        viewIdIndexMap.put(R.id.tv_content, 3);
        viewIdIndexMap.put(R.id.et_mail, 4);
        viewIdIndexMap.put(R.id.tv_tip, 5);
        viewIdIndexMap.put(R.id.v_line, 6);
        viewIdIndexMap.put(R.id.v_line1, 7);
    }

    public InputDialogBinding.ClickHandler clickHandler;
    public long dirtyFlags = -1;

    public InputDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexMap));
    }
    private InputDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is etMail, 1 tvCancel, 2 tvComplete, 3 tvContent, 5 tvTip, and 6 and 7 the
        // divider lines. The handler matches clicks against tvCancel and tvComplete, so these
        // indexes decide which button cancels.
        super(bindingComponent, root, 0, (RoundEditText) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
            , (TextView) bindings[5], (View) bindings[6], (View) bindings[7]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.tvCancel.setTag(null);
        this.tvComplete.setTag(null);
        ((View) root).setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x2 so the first pass enters the click-handler branch even before setListener is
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(MailDialog.ClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // OR-ing keeps a pending full rebind from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a concurrent setListener leaves new bits and
            // requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MailDialog.ClickListener listener = this.listener;
        InputDialogBinding.ClickHandler listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener = null;

        // With a null listener the handler local stays null, and both views lose their click
        // listener below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                        // one handler instance is reused for both buttons
                        listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener = clickHandler;
                        if (listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener == null) {
                            listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener = new InputDialogBinding.ClickHandler();
                            clickHandler = listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener;
                        }
                        // Both views share this one handler, so replacing its listener changes the
                        // action of both.
                        listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener.listener = listener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener);
            this.tvComplete.setOnClickListener(listenerTvCancelAndroidViewViewOnClickListenerAndListenerTvCompleteAndroidViewViewOnClickListener);
        }
    }

    public static class ClickHandler implements View.OnClickListener{
        public MailDialog.ClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            MailDialog.ClickListener listener = this.listener;
            // Throws if no listener was set; executeBindings installs the handler only after
            // assigning one.
            Objects.requireNonNull(listener);
           Intrinsics.checkNotNullParameter(view, "view");

            InputDialogBaseBinding binding = listener.owner.getBinding();
            if (binding != null) {
                int itemId = view.getId();
                // Cancel is checked first: onDismiss runs, then the dialog is dismissed if it is
                // showing.
                if (itemId == binding.tvCancel.getId()) {
                    Function0<Unit> function0 = listener.owner.getOnDismiss();
                    if (function0 != null) {
                        function0.invoke();
                    }
                    final Dialog dialog2 = listener.owner.getDialog();
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                } else if (itemId == binding.tvComplete.getId()) {
                    // Kotlin trim strips leading and trailing whitespace, so the input "  x " is
                    // checked and saved as "x".
                    String trim = StringsKt.trim((CharSequence) String.valueOf(binding.etMail.getText())).toString();
                    boolean isEmpty;
                    // Whitespace-only input trims to length 0 and counts as empty. The &&
                    // short-circuit then sends it to the tip branch without calling the validator.
                    if (trim.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (!isEmpty && CommonUtils.isValidEmail(trim)) {
                        // The storage key is read from a string resource with an empty default.
                        // The address is saved before onInput runs and before the dialog closes.
                        String sp = ResourceUtils.getString(R.string.ui_sp_send_mail_name, "");
                        MMKV mmkv = MMKV.defaultMMKV();
                        // If no default MMKV instance is available, the address is not saved, but
                        // onInput still runs and the dialog still closes.
                        if (mmkv != null) {
                            mmkv.encode(sp, trim);
                        }
                        Function1<String, Unit> function1 = listener.owner.getOnInput();
                        if (function1 != null) {
                            function1.invoke(trim);
                        }
                        final Dialog dialog4 = listener.owner.getDialog();
                        if (dialog4 != null && dialog4.isShowing()) {
                            dialog4.dismiss();
                        }
                    } else {
                        // Invalid or empty input keeps the dialog open and only passes tvTip to
                        // ViewUtils.setVisible. The binding is fetched again and null-checked
                        // before use.
                        InputDialogBaseBinding binding2 = listener.owner.getBinding();
                        TextView textView;
                        if (binding2 != null && (textView = binding2.tvTip) != null) {
                            ViewUtils.setVisible(textView);
                        }
                    }
                }
            }
            // Reached on every path that does not throw, including clicks on unmatched views, so
            // each click is tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
