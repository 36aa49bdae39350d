/*
 * Wraps the two SMS-code calls in executeRequest, building their request bodies from plain
 * arguments.
 */
package app.phonecode

import app.base.repo.BaseRepository

import cn.org.dalrifen.lib_common.repo.code.CheckCodeBody
import cn.org.dalrifen.lib_common.repo.code.GetCodeBody
import cn.org.dalrifen.lib_net.model.BaseResult

open class PhoneCodeRepository : BaseRepository() {
    /**
     * PhoneCodeApiProvider is itself the initializer function, so the Retrofit service is created
     * on first use and then reused.
     */
    private val api by lazy(PhoneCodeApiProvider)

    // 检测验证码
    suspend fun checkCode(phone: String, code: String, sessionId: String): BaseResult<String> =
        executeRequest { api.validateSmsCode(CheckCodeBody(phone, code, sessionId)) }

    // 获取验证码
    suspend fun getPhoneCode(phone: String, countryCode: String): BaseResult<String> =
        executeRequest { api.sendSmsCode(GetCodeBody(phone, countryCode)) }
}
