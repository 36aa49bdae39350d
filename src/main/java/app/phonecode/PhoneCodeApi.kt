/*
 * Retrofit service for the two SMS-code endpoints; each POSTs a request body and returns a
 * BaseResult wrapping a String.
 */
package app.phonecode

import retrofit2.http.Body
import retrofit2.http.POST

import cn.org.dalrifen.lib_common.repo.code.CheckCodeBody
import cn.org.dalrifen.lib_common.repo.code.GetCodeBody
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * These are suspend methods, so they must be called from a coroutine.
 */
interface PhoneCodeApi {

    /**
     * 获取验证码
     */
    @POST("/ysz-user/user/sendSmsCodeForTool")
    suspend fun sendSmsCode(@Body mobile: GetCodeBody): BaseResult<String>

    /**
     * 验证码校验
     */
    @POST("/ysz-user/user/validateSmsCode")
    suspend fun validateSmsCode(@Body mobile: CheckCodeBody): BaseResult<String>

}
