package webconfig

import com.tencent.smtt.sdk.WebView
import device.DeviceInfo

/**
 * Page-facing settings of an X5 web view, applied each time a pooled view is set up for a page:
 * the app's user-agent mark (" tool-" and the app version, as the system web view has it), text
 * at the page's own size and media that may play without a tap.
 */
object WebViewConfigurator {
    private const val UA_MARK = " tool-"

    fun configure(webView: WebView) {
        val settings = webView.settings
        val userAgent = settings.userAgentString ?: ""
        // A pooled view is configured again on every reuse, so the mark is appended only once.
        if (!userAgent.contains(UA_MARK)) {
            settings.userAgentString = userAgent + UA_MARK + DeviceInfo.versionName
        }
        settings.textZoom = 100
        settings.mediaPlaybackRequiresUserGesture = false
    }
}
