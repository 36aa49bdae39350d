package app.router

import android.net.Uri
import app.navigation.startRoute
import app.service.ServiceRouter
import app.util2.AesCipher
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 解析加密的路由链接并跳转
 * */
object RouteNavigator {

    /**
     * Any failure while building or starting the route is swallowed, so a bad path simply does
     * nothing. rk is attached only when non-empty.
     */
    fun navigate(path: String, rk: String?) {
        try {
            val build = ServiceRouter.instance().build(path)
            if (!rk.isNullOrEmpty()){
                build.withString("rk",rk)
            }
            build.navigation()
        } catch (ignore: Exception) {
        }
    }

    /**
     * 根据链接地址跳转
     * */
    fun navigateByUrl(url: String?) {
        // A null url becomes an empty Uri, which yields no path and falls through to the
        // version-update route.
        val data = extractRoute(Uri.parse(url ?: ""))
        val path = data.first
        val rk = data.second
        if (path != null) {
            navigate(path, rk)
        } else {
            startRoute("/app/app_versionUpdate")
        }
    }

    fun extractRoute(data: Uri): Pair<String?, String?> {
        return try {
            val dataPath = data.path!!
            // Drops the first five characters of the path. A shorter path throws, which is caught
            // and gives (null, null).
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
            // The text before the first "_" is repeated as the leading path segment.
            val url = "demo://tool.example/${routEn.split("_")[0]}/$routEn"
            val uri = Uri.parse(url)
            var rk = uri.getQueryParameter("rk")
            // URLDecoder turns '+' into a space; the next line turns spaces back into '+', so
            // "a+b%2F" becomes "a+b/".
            rk = rk?.let { URLDecoder.decode(it, "UTF-8") }
            rk = rk?.let { Pattern.compile(" ").matcher(it).replaceAll("+") }
            val path = uri.path
            Pair(path, rk)
        } catch (ignore: Exception) {
            Pair(null, null)
        }
    }
}
