/*
 * Keeps the focused input visible while the window is partly covered, by scrolling a content view
 * vertically. On each global layout pass it measures how much of the root view lies below the
 * window's visible frame. When that height is above 300, the content is scrolled by how far the
 * focused field's bottom extends past the frame; otherwise the scroll is reset to 0. The
 * registry's instances object serves as the measured view, and its parent object is the scrolled
 * content that holds the five inputs.
 */
package app.message;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.registry.InstanceRegistry;
import app.util2.ToolLog;

import cn.org.dalrifen.lib_ui.view.round.RoundEditText;
import cn.org.dalrifen.module_mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InstanceRegistry owner;

    public KeyboardScrollListener(InstanceRegistry instanceRegistry) {
        this.owner = instanceRegistry;
    }

    // Scrolls the content up so the focused input stays above the soft keyboard.
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        InstanceRegistry instanceRegistry = this.owner;
        Intrinsics.checkNotNullParameter(instanceRegistry, "this$0");
        Rect rect = new Rect();
        ((View) instanceRegistry.instances).getWindowVisibleDisplayFrame(rect);
        ToolLog.logDebug("root.rootView.height = " + ((View) instanceRegistry.instances).getRootView().getHeight() + ",  rect.bottom = " + rect.bottom);
        // For example, a root view 2000 pixels tall with a visible frame ending at 1200 gives a
        // hidden height of 800.
        int height = ((View) instanceRegistry.instances).getRootView().getHeight() - rect.bottom;
        ToolLog.logDebug("rootInvisibleHeight = " + height);
        // Scrolling only happens for a hidden height above 300. At 300 or less, the content is
        // scrolled back to the top below.
        if (height > 300) {
            EditText consigneeEdit = (RoundEditText) ((View) instanceRegistry.parent).findViewById(R.id.et_consignee);
            EditText emailNameEdit = (RoundEditText) ((View) instanceRegistry.parent).findViewById(R.id.et_email_name);
            EditText consignee2Edit = (RoundEditText) ((View) instanceRegistry.parent).findViewById(R.id.et_consignee_2);
            EditText phoneEdit = (RoundEditText) ((View) instanceRegistry.parent).findViewById(R.id.et_phone);
            EditText detailAddressEdit = (RoundEditText) ((View) instanceRegistry.parent).findViewById(R.id.et_detail_address);
            // The checks that follow overwrite scrollHeight in turn, so if several fields report
            // focus, the last matching check wins.
            int scrollHeight;
            if (consigneeEdit.isFocused()) {
                int[] location = new int[2];
                consigneeEdit.getLocationInWindow(location);
                ToolLog.logDebug("et1---> l = " + location[0] + ",  " + location[1] + ", et1.height = " + consigneeEdit.getHeight());
                // A field at y 1100 that is 150 tall, with the frame ending at 1200, gives 1250 -
                // 1200 = 50 pixels of scroll.
                scrollHeight = (location[1] + consigneeEdit.getHeight()) - rect.bottom;
                // A field already fully above the frame returns at once, leaving the current
                // scroll position untouched.
                if (scrollHeight <= 0) {
                    return;
                }
            } else {
                // If no field is focused, scrollHeight stays 0 and the content scrolls to the top.
                scrollHeight = 0;
            }
            if (consignee2Edit.isFocused()) {
                int[] location = new int[2];
                consignee2Edit.getLocationInWindow(location);
                ToolLog.logDebug("et1---> l = " + location[0] + ",  " + location[1] + ", et3.height = " + consignee2Edit.getHeight());
                scrollHeight = (location[1] + consignee2Edit.getHeight()) - rect.bottom;
                if (scrollHeight <= 0) {
                    return;
                }
            }
            if (phoneEdit.isFocused()) {
                int[] location = new int[2];
                phoneEdit.getLocationInWindow(location);
                ToolLog.logDebug("et1---> l = " + location[0] + ",  " + location[1] + ", et4.height = " + phoneEdit.getHeight());
                scrollHeight = (location[1] + phoneEdit.getHeight()) - rect.bottom;
                if (scrollHeight <= 0) {
                    return;
                }
            }
            // For these two fields, the whole content view's bottom is measured instead of the
            // field itself, and the result is applied without a sign check.
            if (detailAddressEdit.isFocused() || emailNameEdit.isFocused()) {
                int[] location = new int[2];
                ((View) instanceRegistry.parent).getLocationInWindow(location);
                ToolLog.logDebug("location = " + location[0] + ",  " + location[1] + ", contentView.height = " + ((View) instanceRegistry.parent).getHeight());
                scrollHeight = ((View) instanceRegistry.parent).getHeight() + location[1] + (-rect.bottom);
            }
            ToolLog.logDebug("scrollHeight = " + scrollHeight);
            ((View) instanceRegistry.parent).scrollTo(0, scrollHeight);
            return;
        }
        ((View) instanceRegistry.parent).scrollTo(0, 0);
    }
}
