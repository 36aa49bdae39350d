package aboutus

import android.content.Intent
import android.view.View
import app.util2.ToolLog
import cn.org.dalrifen.module_mine.about.AboutUsActivity
import cn.org.dalrifen.module_mine.debug.TestActivity

/**
 * Long-pressing the logo on the about-us page opens the developer page, like the avatar on the
 * mine tab, and only while the app's debug log switch is on; otherwise the press is not consumed.
 */
class AboutUsLongClickListener(private val activity: AboutUsActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (!ToolLog.enabled) {
            return false
        }
        activity.startActivity(Intent(activity, TestActivity::class.java))
        return true
    }
}
