/*
 * Handles a button click on a JavaScript confirm dialog: while the chrome client's web view is
 * alive, the positive button confirms the pending JsResult and any other button cancels it, and
 * the click is then passed to the analytics dialog tracker.
 */
package cn.org.dalrifen.module_h5.webview.dialog;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final DWebView.MyChromeClient chromeClient;

    public JsConfirmClickListener(DWebView.MyChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.chromeClient.webView.alive) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                result.confirm();
            } else {
                result.cancel();
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
