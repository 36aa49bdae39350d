/*
 * Sets the status-bar background from a colour string and chooses the text shade, trying the
 * StatusBarTool helpers before the platform light-status-bar flag.
 */
package app.webbridge

import android.graphics.Color
import android.os.Build
import android.view.View
import app.statusbar.StatusBarTool
import cn.org.dalrifen.bridge.base.BaseActivity
import org.json.JSONObject

object StatusBarColorAction : (BaseActivity, JSONObject) -> Unit {
    override fun invoke(act: BaseActivity, params: JSONObject) {
        // A missing or malformed backGroundColor makes Color.parseColor throw
        // IllegalArgumentException.
        val backGroundColor: String = params.optString("backGroundColor")
        val isWhite: Boolean = params.optBoolean("statusBarTitleColorIsWhite", false)
        if (isWhite) {
            StatusBarTool.setStatusBarColor(act, Color.parseColor(backGroundColor));
        } else {
            val parseColor = Color.parseColor(backGroundColor)
            val sdkVersion = Build.VERSION.SDK_INT;
            // The compat helper runs only when the first returns false; if either succeeds, only
            // the colour is applied.
            if (StatusBarTool.setDarkStatusBarText(act, true) || StatusBarTool.setDarkStatusBarTextCompat(act, true)) {
                act.window.statusBarColor = parseColor
            } else {
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    val decor = act.window.decorView
                    // ORs the light-status-bar flag into the existing flags instead of replacing
                    // them.
                    decor.systemUiVisibility =
                        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    act.window.statusBarColor = parseColor
                } else {
                    //沉浸问题未知 手机 视为不兼容范畴
                }
            }
        }
    }

}
