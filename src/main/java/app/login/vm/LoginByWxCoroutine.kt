/*
 * Sends a WeChat login through the repository. On success it closes the aggregated authorization
 * page before the shared success handling. On failure it reports the result and shows a toast, and
 * for code 611 it starts phone binding.
 */
package app.login.vm

import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam
import cn.org.dalrifen.module_login.module.login.body.InvitationStatisticBody
import com.geetest.onelogin.OneLoginHelper
import app.router.RouteNavigator

internal suspend fun LoginViewModel.loginByWxCoroutine(
    access_token: String,
    openid: String,
    areaCode: String,
    body: InvitationStatisticBody?,
) {
    val data = handleData(loginRepo.loginByWx(access_token, openid, areaCode, body))
    data.fold({
        //关闭授权页（聚合登录）
        OneLoginHelper.with().dismissAuthActivity()
        handleLoginSuccess(it)
    }, {
        // The failure is reported with a null first argument and 0 before the toast is shown.
        reportLoginResult(null, 0, it.msg)
        failToast(it)
        if (it.code == 611) {
            // Stores the WeChat credentials so that whichever bind route follows can read them
            // from bindPhoneParam.
            bindPhoneParam = BindPhoneParam(access_token, openid, areaCode)
            //是否使用聚合登录
            if (OneLoginHelper.with().isPreGetTokenSuccess) {
                // Finishes the activity held by oneLoginSession, if any, before requesting
                // one-login again with null and 1.
                oneLoginSession?.currentActivity?.get()?.finish()
                requestOnelogin(null, 1)
            } else {
                RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
            }
        }
    })
}
