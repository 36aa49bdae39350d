/*
 * Retrofit interface declaring six suspend login calls, each posting a different body type and
 * returning a BaseResult that wraps a LoginResponse. It also inherits every call declared in
 * PhoneCodeApi. Callers choose the flow by which method, and so which body, they use.
 */
package app.login.api

import app.phonecode.PhoneCodeApi
import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_login.LoginResponse
import cn.org.dalrifen.module_login.module.login.body.OneLoginBody
import cn.org.dalrifen.module_login.module.login.body.PasswordLoginBody
import cn.org.dalrifen.module_login.module.login.body.SmsLoginBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginBindPhoneBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginBody
import cn.org.dalrifen.module_login.module.login.body.WechatLoginOneBindPhoneBody

/**
 * All six methods post to the same path, so the URL does not tell the flows apart; only the body
 * type and its serialized fields differ between them.
 */
interface LoginApi : PhoneCodeApi {
    /**
     * 密码登录
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginByPassword(
        @Body body: PasswordLoginBody
    ): BaseResult<LoginResponse>

    /**
     * 短信登录
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginBySms(
        @Body body: SmsLoginBody
    ): BaseResult<LoginResponse>

    /**
     * 一键登录
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginOneClick(
        @Body body: OneLoginBody
    ): BaseResult<LoginResponse>

    /**
     * 微信登录
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginByWechat(
        @Body body: WechatLoginBody
    ): BaseResult<LoginResponse>

    /**
     * 微信绑定手机号登录
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginByWechatBindPhone(
        @Body body: WechatLoginBindPhoneBody
    ): BaseResult<LoginResponse>

    /**
     * 微信一键登录绑定手机号
     */
    @POST("/ysz-auth/oauth/sso")
    suspend fun loginByWechatOneBindPhone(
        @Body body : WechatLoginOneBindPhoneBody
    ): BaseResult<LoginResponse>
}
