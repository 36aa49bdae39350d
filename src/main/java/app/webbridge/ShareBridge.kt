/*
 * Handles two page JavaScript calls on a weakly held host: setShareParams passes the argument's
 * text to openUrl, and share reports platform ids through onIdsLoaded.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.mine.host.MineActionCallback
import java.lang.ref.WeakReference
import org.json.JSONObject

class ShareBridge(host: MineActionCallback) {

    private val pageRef = WeakReference(host)


    @JavascriptInterface
    fun setShareParams(arg: Any) {
        invokeUiJs(pageRef, "setShareParams") {
            pageRef.get()?.openUrl(arg.toString())
        }
    }

    @JavascriptInterface
    fun share(arg: Any?) {
        // Only a JSONObject argument carries a platform list; any other argument, null included,
        // calls onIdsLoaded with no list.
        if(arg is JSONObject){
            invokeUiJs(pageRef, arg, "share") { _, jo ->
                val array = jo.optJSONArray("sharePlatforms")
                val length = array?.length() ?: 0
                val list = arrayListOf<Int>()
                // A missing or empty sharePlatforms array gives an empty list, not the no-argument
                // call.
                if (array != null && length > 0) {
                    for (index in 0 until length) {
                        list.add(array[index] as Int)
                    }
                }
                pageRef.get()?.onIdsLoaded(list)
            }
        }else{
            invokeUiJs(pageRef, "share") {
                pageRef.get()?.onIdsLoaded()
            }
        }

    }
}
