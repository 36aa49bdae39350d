/*
 * Retrofit interface for the password endpoints (change, set, check the old one, and reset after
 * forgetting), each a suspend POST returning BaseResult<String>.
 */
package app.login.api

import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordBody
import cn.org.dalrifen.module_login.module.newpassword.PassWordBody

/**
 * Three calls post a PassWordBody; forgetPassword posts a NewPasswordBody, whose parameter is
 * named mobile.
 */
interface PasswordApi {
    /**
     * 修改登录密码
     */
    @POST("/ysz-user/user/update/password")
    suspend fun updatePassword(
        @Body passWordBody: PassWordBody
    ): BaseResult<String>

    /**
     * 设置登录密码
     */
    @POST("/ysz-user/user/set/password")
    suspend fun setPassword(
        @Body passWordBody: PassWordBody
    ): BaseResult<String>

    /**
     * 校验旧密码
     */
    @POST("/ysz-user/user/checkOldPwd")
    suspend fun checkOldPassword(
        @Body passWordBody: PassWordBody
    ): BaseResult<String>

    /**
     * 忘记密码时，重新设置登录密码
     */
    @POST("/ysz-user/user/forgetPassword")
    suspend fun forgetPassword(
        @Body mobile: NewPasswordBody
    ): BaseResult<String>

}
