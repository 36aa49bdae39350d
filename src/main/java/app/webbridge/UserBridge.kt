/*
 * Gives a page the current user's access token wrapped in JSON and the phone number as plain text,
 * both read from UserUtils.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.mine.host.UserHost
import app.user2.UserUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 用户信息桥接
 * 1. 提供授权 Token（getToken）
 * 2. 提供登录手机号（getPhone）
 */
class UserBridge(host: UserHost) {

    private val pageRef = WeakReference(host)

    /**
     * 返回内容：{ "token": 当前用户的 access_token，未登录时为空串 }
     */
    @JavascriptInterface
    fun getToken(arg: Any): Any {
        val res = JSONObject()
        val token = UserUtils.currentUser?.access_token ?: ""
        res.put("token", token)
        return res
    }

    @JavascriptInterface
    fun getPhone(args: Any): String {
        // With no user or no phone the page gets an empty string, as getToken does for the token.
        return UserUtils.currentUser?.phone ?: ""
    }
}
