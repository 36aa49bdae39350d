/*
 * Sends signed-out users to login when they lift a finger on the view it is attached to; other
 * touches pass through.
 */
package app.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.user2.UserUtils
import cn.org.dalrifen.module_api.login.LoginService
import router.ServiceRouter

class LoginTouchListener(private val controller: MainTabsController) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        //未登录时抬起手指，拦截并请求登录
        val needLogin = event.action == MotionEvent.ACTION_UP && UserUtils.currentUser == null
        if (needLogin) {
            ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(controller.activity, null)
            // Consuming the up event keeps the view's own touch handling, and so its click, from
            // running.
            return true
        }
        return false
    }
}
