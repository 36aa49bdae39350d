/*
 * Passes a page's abstractType to the weakly held host's onProgress via invokeUiJs; optInt turns a
 * missing or non-numeric value into 0.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.mine.host.ProgressListener
import java.lang.ref.WeakReference

/**
 * 指南接口桥接
 */
class GuideBridge(host: ProgressListener) {

    private val pageRef = WeakReference(host)

    @JavascriptInterface
    fun syncGuideAbstractType(arg: Any) {
        invokeUiJs(pageRef, arg, "syncGuideAbstractType") { _, jo ->
            val type = jo.optInt("abstractType")
            pageRef.get()?.onProgress(type)
        }
    }

}
