package app.phonecode

/**
 * 协程验证码
 */
suspend fun PhoneCodeViewModel.checkCodeCoroutine(phone: String, code:String, sessionId: String) {

    // 请求接口
    val data = repository.checkCode(phone, code, sessionId)

    // 处理登录失效
    handleData(data).fold(
        // 当前是数据正确的
        fnL = {
            checkResult.postValue(data)
        },

        // 数据错误处理
        fnR = {
            loginInvalid(it)
        }
    )
}
