/*
 * When a home tool icon needs login, asks the login service to show login for any icon except the
 * add button. A weak reference to a callback is passed along, and on success that callback opens
 * the menu editor with MenuEditParams(true).
 */
package home2

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_home.home.edit.MenuEditParams

import router.ServiceRouter

import java.lang.ref.WeakReference

/**
 * 首页工具图标需登录时的处理：登录后打开菜单编辑
 */
class ToolLoginHandler(private val fragment: HomeFragment) :
    (Int, HomeColumnBean) -> Unit {
    // Held here so the weakly referenced login callback stays alive while login is shown
    private val onLoginSuccess: () -> Unit = {
        val params =
            MenuEditParams(
                true
            )
        fragment.launchMenuEdit(params)
    }
    /**
     * Every tap passes the same onLoginSuccess instance, wrapped in a fresh weak reference.
     */
    override fun invoke(position: Int, bean: HomeColumnBean) {
        if (bean.addButton != true) {
            // requireActivity throws if the fragment is not attached to an activity at tap time.
            val activity = fragment.requireActivity()
            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(
                activity, WeakReference(onLoginSuccess))
        }
    }
}
