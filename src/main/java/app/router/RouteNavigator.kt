/*
 * Opens router paths with an optional "rk" parameter string, including paths carried inside
 * encrypted links. navigateByUrl passes a link to extractRoute, which drops the path's first five
 * characters. buildRoute decrypts the rest into a path and a decoded rk, and navigate fires the
 * route. Any failure yields a null pair, which leads to the version-update route.
 */
package app.router

import android.content.Intent
import android.net.Uri
import app.navigation.startRoute
import router.ServiceRouter
import app.util2.AesCipher
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 解析加密的路由链接并跳转
 * */
object RouteNavigator {

    /** The navigator itself, for callers that hold it as an instance. */
    @JvmField
    val shared: RouteNavigator = this

    /**
     * getInstance, getShared and shared all return this one object.
     */
    @JvmStatic
    fun getInstance(): RouteNavigator = this

    fun getShared(): RouteNavigator = this

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, rk: String? = null) {
        // Routing errors are swallowed, so a bad path does nothing instead of crashing.
        try {
            val build = ServiceRouter.getInstance().build(path)
            if (!rk.isNullOrEmpty()){
                // rk is attached only when it is non-empty, under the key getRouteParams reads.
                build.withString("rk",rk)
            }
            build.navigation()
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    @JvmOverloads
    fun navigation(path: String, rk: String? = null) = navigate(path, rk)

    @JvmStatic
    fun navigateTo(path: String) = navigate(path)

    @JvmStatic
    fun navigateByStr(path: String) = navigate(path)

    /** [json] is the page's parameters, handed over as "rk". */
    @JvmStatic
    fun navigateWithJson(path: String, json: String?) = navigate(path, json)

    /**
     * The JSON parameters a page was opened with (the "rk" extra), or null.
     */
    @JvmStatic
    fun getRouteParams(intent: Intent?): String? = intent?.getStringExtra("rk")

    /**
     * Each getter from here to findParamsFromRouter delegates to getRouteParams.
     */
    @JvmStatic
    fun getRouteParam(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getRouteJson(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getParams(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getParamsJson(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getParamJson(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getJsonParams(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun getJsonParam(intent: Intent?): String? = getRouteParams(intent)

    @JvmStatic
    fun findParamsFromRouter(intent: Intent?): String? = getRouteParams(intent)

    /**
     * open and jumpTo delegate to navigateByUrl.
     */
    @JvmStatic
    fun open(url: String?) = navigateByUrl(url)

    @JvmStatic
    fun jumpTo(url: String?) = navigateByUrl(url)

    /**
     * 根据链接地址跳转
     * */
    @JvmStatic
    fun navigateByUrl(url: String?) {
        val data = extractRoute(Uri.parse(url ?: ""))
        val path = data.first
        val rk = data.second
        if (path != null) {
            navigate(path, rk)
        } else {
            // Links that fail to parse or decrypt fall back to the version-update page.
            startRoute("/app/app_versionUpdate")
        }
    }

    fun extractRoute(data: Uri): Pair<String?, String?> {
        return try {
            val dataPath = data.path!!
            // A null path, or one shorter than five characters, throws and is caught below. A
            // five-character path leaves an empty string, which buildRoute maps to a null pair.
            val t0 = dataPath.substring(5)
            buildRoute(t0)
        } catch (ignore: Exception) {
            Pair(null, null)
        }
    }

    fun buildRoute(t0: String): Pair<String?, String?> {

        //需要处理解码
        if (t0.isEmpty()) {
            return Pair(null, null)
        }
        return try {
            val routEn = AesCipher.instance.decrypt(AesCipher.key, t0)
            // The first '_' segment becomes the leading path segment, so "mod_page?rk=x" yields
            // the path "/mod/mod_page".
            val url = "demo://tool.example/${routEn.split("_")[0]}/$routEn"
            val uri = Uri.parse(url)
            var rk = uri.getQueryParameter("rk")
            // URLDecoder turns '+' into spaces, and the next line puts them back, so "a+b" comes
            // out as "a+b" again. A malformed escape throws and yields the null pair.
            rk = rk?.let { URLDecoder.decode(it, "UTF-8") }
            rk = rk?.let { Pattern.compile(" ").matcher(it).replaceAll("+") }
            val path = uri.path
            Pair(path, rk)
        } catch (ignore: Exception) {
            Pair(null, null)
        }
    }
}
