/*
 * Finishes activities from the activity stack until one of the account-setting class is reached,
 * but only when routeName resolves to /mine/mine_accountSetting; other routes do nothing.
 */
package app.webbridge

import android.app.Activity
import app.activity.ActivityStack
import router.ServiceRouter
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.mine.MineService
import org.json.JSONObject

object BackToPageAction : (BaseActivity, JSONObject) -> Unit {
    override fun invoke(act: BaseActivity, params: JSONObject) {
        val routeName = params.optString("routeName")
        // Skips five characters and prefixes the part before the first underscore, so any five
        // characters followed by mine_accountSetting become /mine/mine_accountSetting; shorter
        // input, including a missing key, throws.
        val methodName =
            "/" + routeName.substring(5).split("_")[0] + "/" +
                    routeName.substring(5)
        if ("/mine/mine_accountSetting" == methodName) {
            val accountManagerClass: Class<*> =
                ServiceRouter.getInstance().getService(MineService::class.java).getAccountSettingClass()
            // Iterating a reversed copy lets the live stack be popped inside the loop; if no
            // activity matches, every one is finished.
            val actList: MutableList<Activity> = ArrayList(ActivityStack.getStack())
            val list = if (actList.size > 1) {
                actList.reverse()
                actList
            } else {
                actList.toList()
            }
            for (activity in list) {
                if (activity.javaClass == accountManagerClass) {
                    break
                } else {
                    ActivityStack.getStack().pop()
                    activity.finish()
                }
            }
        }
    }
}
