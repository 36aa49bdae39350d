package app.statusbar

import android.app.Activity
import android.view.WindowManager
import app.util2.ToolLog

/**
 * Status bar helpers for pages that colour the bar themselves. The dark-text switches are the
 * vendor ones (MIUI, Flyme) and return false where the ROM has no such switch, so callers can fall
 * back to SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
 */
object StatusBarTool {

    /**
     * Colours the status bar; the window is made to draw the bar background itself.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * MIUI: dark (or light again) status bar text through the window's extra flags.
     * @return true if the ROM took the setting
     */
    @JvmStatic
    fun setDarkStatusBarText(activity: Activity, dark: Boolean): Boolean {
        val window = activity.window
        return try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
            val setExtraFlags = window.javaClass.getMethod(
                "setExtraFlags",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            setExtraFlags.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
            true
        } catch (e: Exception) {
            ToolLog.logDebug("非MIUI状态栏：${e.javaClass.simpleName}")
            false
        }
    }

    /**
     * Flyme: dark (or light again) status bar icons through the window attributes' meizuFlags.
     * @return true if the ROM took the setting
     */
    @JvmStatic
    fun setDarkStatusBarTextCompat(activity: Activity, dark: Boolean): Boolean {
        val window = activity.window
        return try {
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            val value = meizuFlags.getInt(lp)
            meizuFlags.setInt(lp, if (dark) value or bit else value and bit.inv())
            window.attributes = lp
            true
        } catch (e: Exception) {
            ToolLog.logDebug("非Flyme状态栏：${e.javaClass.simpleName}")
            false
        }
    }
}
