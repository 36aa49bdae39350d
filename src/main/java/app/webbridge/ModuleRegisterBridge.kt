/*
 * Lets a page ask for extra script interfaces on the host's WebView. register takes either a JSON
 * string of numeric module codes or a JSONArray of module names, adds a bridge object for each
 * recognised entry, and reports unrecognised entries to the page through onNotFoundFunc. An
 * exception is reported through notifyError instead of propagating, and modules added before it
 * stay added.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.bridge.notifyError
import app.mine.host.MineHostView
import com.google.gson.Gson
import org.json.JSONArray
import java.lang.ref.WeakReference

class ModuleRegisterBridge(host: MineHostView) {
    /**
     * Weak so registration does not keep the host reachable; a cleared host makes register do
     * nothing.
     */
    private val hostRef = WeakReference(host)

    @JavascriptInterface
    fun register(msg: Any) {
        when (msg) {
            is String -> {
                hostRef.get()?.let { host ->
                    val bridge = host.getWebView()
                    try {
                        val mType = IntegerListTypeToken().type
                        val moduleList = Gson().fromJson<List<Int>>(msg, mType)

                        // Registered items map to null and unknown ones to themselves, so for
                        // "[2,5]" the user bridge is added and onNotFoundFunc receives "[5]".
                        val unknown = moduleList.mapNotNull { item ->
                            when (item) {
                                2 -> bridge.addJavascriptObject(UserBridge(host), "user")
                                else -> return@mapNotNull item
                            }
                            null
                        }

                        if (unknown.isNotEmpty())
                            bridge.callHandler("onNotFoundFunc", arrayOf(unknown.toString()), null)

                    } catch (ex: Exception) {
                        notifyError(bridge, "register")
                    }
                }
            }

            is JSONArray -> {
                hostRef.get()?.let { host ->
                    val bridge = host.getWebView()
                    try {
                        // optString turns each element into text, so a number such as 2 matches no
                        // name and is reported; ["user","foo"] adds the user bridge and reports
                        // "[foo]".
                        val unknown = (0 until msg.length()).map { msg.optString(it) }.mapNotNull { item ->
                            when (item) {
                                "user" -> bridge.addJavascriptObject(UserBridge(host), "user")
                                "guide" -> bridge.addJavascriptObject(GuideBridge(host), "guide")
                                "app" -> bridge.addJavascriptObject(AppInfoBridge(host), "app")
                                "view" -> bridge.addJavascriptObject(H5JsBridge(host), "view")
                                "drug" -> bridge.addJavascriptObject(DrugAnchorBridge(host), "drug")
                                "share" -> bridge.addJavascriptObject(ShareBridge(host), "share")
                                else -> return@mapNotNull item
                            }
                            null
                        }

                        if (unknown.isNotEmpty())
                            bridge.callHandler("onNotFoundFunc", arrayOf(unknown.toString()), null)

                    } catch (ex: Exception) {
                        notifyError(bridge, "register")
                    }
                }
            }

            else -> Unit
        }
    }
}
