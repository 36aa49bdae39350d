/*
 * Handles a button click on a JavaScript alert dialog: the dialog is dismissed, the pending
 * JsResult is confirmed only while the chrome client's web view is still alive, and the click is
 * then passed to the analytics dialog tracker.
 */
package cn.org.dalrifen.module_h5.webview.dialog;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsAlertClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final DWebView.MyChromeClient chromeClient;

    public JsAlertClickListener(DWebView.MyChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.chromeClient.webView.alive) {
            result.confirm();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
