/*
 * Exposes methods that page script calls through the WebView, each passing its raw argument and a
 * name to invokeSafe or invokeSafeParsed with a handler. Handlers either run a shared action
 * object with the activity and JSON params, or forward a value to the MineActionCallback. That
 * callback is held weakly, so every forward goes through h5Ref.get() with a safe call and does
 * nothing once it is gone.
 */
package app.webbridge

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import app.h5.jsbridge.invokeSafe
import app.h5.jsbridge.invokeSafeParsed
import app.mine.host.MineActionCallback
import app.statusbar.StatusBarTool
import java.lang.ref.WeakReference

class H5JsBridge(callback: MineActionCallback) {
    /**
     * Weak so this bridge does not keep the callback reachable; it is read again on every call.
     */
    private val h5Ref: WeakReference<MineActionCallback> = WeakReference(callback)


    /**
     * 点亮/收藏按钮事件
     */
    @JavascriptInterface
    fun clickCollect(arg: Any) {
        // Forwards the collect flag to setLoading; a missing value gives false.
        h5Ref.invokeSafe(arg, "clickCollect") { _, params ->
            h5Ref.get()?.setLoading(params.optBoolean("collect"))
        }
    }

    /**
     * 点赞按钮事件
     */
    @JavascriptInterface
    fun clickLike(arg: Any) {
        h5Ref.invokeSafe(arg, "clickLike") { _, params ->
            h5Ref.get()?.setEmptyVisible(params.optBoolean("like"))
        }
    }

    /**
     * js 调用该方法 关闭当前页面
     */
    @JavascriptInterface
    fun closeAct(arg: Any) {
        h5Ref.invokeSafe(arg, "closeAct", callback = CloseActAction)
    }

    /**
     * 跳转页面 可 内 跳转
     */
    @JavascriptInterface
    fun goToPage(arg: Any) {
        h5Ref.invokeSafe(arg, "goToPage", callback = GoToPageAction)
    }

    /**
     * 显示或隐藏头部Title
     */
    @JavascriptInterface
    fun hiddenTitleBar(arg: Any) {
        // getBoolean requires isHide, so a missing value throws JSONException instead of
        // defaulting to false.
        h5Ref.invokeSafeParsed(arg, "hiddenTitleBar") { _, params ->
            h5Ref.get()?.setRefreshing(params.getBoolean("isHide"))
        }
    }


    /**
     * 显示或隐藏头部Title和状态栏
     */
    @JavascriptInterface
    fun hiddenTitleAndStatus(arg: Any) {
        // Lays the page out under a transparent status bar, picks the text shade from
        // statusBarTitleColorIsWhite, then forwards isHide to setRefreshing.
        h5Ref.invokeSafeParsed(arg, "hiddenTitleAndStatus") { it, params ->
            val isHide = params.optBoolean("isHide")
            val isWhiteTitle = params.optBoolean("statusBarTitleColorIsWhite", false)

            val window = it.window

            // 判断华为 停用隐藏
            var emuiVersion: String? = ""
            // Reads the property by reflection on the hidden SystemProperties class; a failure is
            // swallowed and leaves the value unmatched, so the translucent flag gets cleared.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                emuiVersion = systemProperties.getDeclaredMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.build.version.emui") as String?
            } catch (e: Exception) {
            }
            // Only when the property equals EmotionUI_3.1 does FLAG_TRANSLUCENT_STATUS stay set.
            if ("EmotionUI_3.1" != emuiVersion) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            // The light-status-bar flag needs M, so older versions request only fullscreen and
            // stable layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            else
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            // A white title means dark text is off: statusBarTitleColorIsWhite true gives
            // isSetTrue false.
            val isSetTrue = !isWhiteTitle

            StatusBarTool.setDarkStatusBarText(it, isSetTrue)
            StatusBarTool.setDarkStatusBarTextCompat(it, isSetTrue)

            // The else belongs to the inner if, so below M nothing runs here; on M and above this
            // replaces the earlier flags, keeping light-status-bar only for dark text and dropping
            // LAYOUT_STABLE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                if (isSetTrue) {
                    it.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    it.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            h5Ref.get()?.setRefreshing(isHide)
        }
    }


    /**
     * 跳转至指定页面
     */
    @JavascriptInterface
    fun backToSpecifiedPage(arg: Any) {
        h5Ref.invokeSafe(arg, "backToSpecifiedPage", callback = BackToPageAction)
    }

    /**
     * 设置状态栏背景色及标题文字颜色
     */
    @JavascriptInterface
    fun setStatusBarBackgroundColor(arg: Any) {
        h5Ref.invokeSafeParsed(arg, "setStatusBarBackgroundColor", callback = StatusBarColorAction)
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    fun saveImage(arg: Any) {
        // Both isBase64Image and image are required; either one missing throws JSONException.
        h5Ref.invokeSafeParsed(arg, "saveImage") { _, params ->
            h5Ref.get()?.onLoginResult(params.getBoolean("isBase64Image"), params.getString("image"))
        }
    }

    /**
     * 图片预览
     */
    @JavascriptInterface
    fun previewImg(arg: Any) {
        // Passes the raw argument text, not a parsed field, to showMessage.
        h5Ref.invokeSafe(arg, "previewImg") { h5Ref.get()?.showMessage(arg.toString()) }
    }


    /**
     * h5 通知 native webView 滚动事件
     */
    @JavascriptInterface
    fun webViewScroll(arg: Any) {
        h5Ref.invokeSafe(arg, "webViewScroll") { h5Ref.get()?.onRefreshComplete() }
    }

    /**
     * 页面标题
     */
    @JavascriptInterface
    fun showDetailTitle(arg: Any) {
        h5Ref.invokeSafe(arg, "showDetailTitle") { h5Ref.get()?.showError(arg.toString()) }
    }
}
