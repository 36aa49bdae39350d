package app.mine.ui

import android.content.Intent
import android.view.View
import app.util2.ToolLog
import cn.org.dalrifen.module_mine.debug.TestActivity

/**
 * Long-pressing the avatar opens the developer page (route jump, domain switch, LoadSir demo), but
 * only while the app's debug log switch is on; otherwise the long press is not consumed.
 */
class AvatarLongClickListener(private val fragment: MineFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (!ToolLog.enabled) {
            return false
        }
        val activity = fragment.activity ?: return false
        activity.startActivity(Intent(activity, TestActivity::class.java))
        return true
    }
}
