/*
 * Lets a page's JavaScript call make the weakly held host refresh, through invokeUiJs under the
 * name getDrugAnchorFieldId; the argument is ignored.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.mine.host.Refreshable
import java.lang.ref.WeakReference

/**
 * 药品锚点桥接
 */
class DrugAnchorBridge(host: Refreshable) {

    private val pageRef = WeakReference(host)

    @JavascriptInterface
    fun getDrugAnchorFieldId(arg: Any) {
        invokeUiJs(pageRef, "getDrugAnchorFieldId") {
            pageRef.get()?.refresh()
        }
    }

}
