package cn.org.dalrifen.module_api.login

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

import java.lang.ref.Reference

/**
 * Login contract exposed as an ARouter provider. requestLogin takes its callback inside a
 * Reference, so the callback may be null or cleared before login finishes.
 */
interface LoginService : IProvider {

    /**
     * 获取uId
     */
    fun getUid(): Long?

    fun isLogin(): Boolean

    /**
     * @param callback 回调方法没有返回值
     */
    fun requestLogin(activity: Activity?, callback: Reference<() -> Unit>?)

    /**
     * 按路由跳转
     */
    fun startActivity(routePath: String, param: String?)

    /**
     * 获取登陆或者注册界面的Class
     */
    fun getOnLoginActivity(): Class<out Activity>

    /**
     *
     * @param phone 手机号
     * @param code 验证码
     * @param oldPassword 原密码
     * @param type 页面类型（忘记密码/修改密码）
     */
    fun startNewPasswordActivity(
        phone: String?,
        code: String?,
        oldPassword: String?,
        type: String?,
    )

    /**
     * 登出操作
     */
    fun loginOut()
}
