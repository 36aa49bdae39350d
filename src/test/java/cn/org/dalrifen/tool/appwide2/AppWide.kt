package cn.org.dalrifen.tool.appwide2

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.tool.drug.tapRow
import cn.sharesdk.framework.ShareSDK
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import share.ShareDialog
import java.time.Duration

/** The share sheet [page] shows (ShareDialog under the tag its caller gives) and its platform grid. */
internal fun shareSheet(page: FragmentActivity, tag: String = "shareDialog"): RecyclerView {
    shadowOf(Looper.getMainLooper()).idle()
    val sheet = page.supportFragmentManager.findFragmentByTag(tag) as? ShareDialog
        ?: throw AssertionError("no share sheet")
    return sheet.binding.recyclerView
}

/** Taps platform [index] of the share sheet, then lets the share's answer come back. */
internal fun pickPlatform(page: FragmentActivity, index: Int) {
    tapRow(shareSheet(page), index)
    // The answer comes on the main thread, and the app's toasts show 200 ms after they are asked for.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}

/** Lets the main thread run 300 ms on, so that a toast asked for shows. */
internal fun toastShows() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/** What the ShareSDK stand-in's client of [platform] took last (null when nothing). */
internal fun lastShared(platform: String) = ShareSDK.getPlatform(platform).shared.lastOrNull()

/** Forgets the shares the ShareSDK stand-in took and which clients count as installed. */
internal fun resetShares() {
    System.clearProperty("sharesdk.clients")
    for (name in listOf("QQ", "QZone", "SinaWeibo", "Wechat", "WechatMoments")) ShareSDK.getPlatform(name)?.shared?.clear()
}

/**
 * A page's call of a native method, as the page's bridge script makes it: _dsbridge.call("ns.method",
 * {"data": arg}); returns the answer's "data" (null when none).
 */
internal fun pageCalls(web: WebView, method: String, arg: Any?): Any? {
    val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
    val answer = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
        .apply { isAccessible = true }
        .invoke(bridge, method, JSONObject().put("data", arg ?: JSONObject.NULL).toString()) as String
    shadowOf(Looper.getMainLooper()).idle()
    return JSONObject(answer).opt("data")
}

/**
 * Answers the app's last call into the page (window._handleMessageFromNative) with [data], as the
 * page's bridge script does through _dsb.returnValue; returns the call it answered.
 */
internal fun pageAnswers(web: WebView, data: Any): JSONObject {
    val call = JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")"))
    pageCalls(web, "_dsb.returnValue", JSONObject().put("id", call.getInt("callbackId")).put("data", data))
    return call
}

/** The app's last call into the page: its method and its arguments. */
internal fun lastCallInto(web: WebView): JSONObject =
    JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")"))

/** The system WebView inside an X5 WebView (what Robolectric records). */
internal fun systemView(x5: com.tencent.smtt.sdk.WebView) = x5.view as WebView

internal fun clear(from: Activity) {
    while (shadowOf(from.application).nextStartedActivity != null) Unit
}
