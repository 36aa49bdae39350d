package app.h5.jsbridge

import cn.org.dalrifen.module_h5.webview.DSWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Readies a pooled web view for a page that talks to the app before it loads: the SensorsData
 * JS bridge, so the page's own tracking goes through the app's SDK (the app's bridge objects are
 * registered by the host with addJavascriptObject).
 */
object JsBridgeHelper {

    @JvmStatic
    fun attach(webView: DSWebView) {
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true)
    }
}
