/*
 * Success callback for the send-mail request; it ignores its string argument and shows a toast.
 */
package guide.detail

import app.util3.ResourceUtils
import cn.org.dalrifen.module_guide.R

val SendMailSuccessLambda = { _: String ->
    // 发送成功后的提示
    ResourceUtils.showToastRes(R.string.guide_send_mail_success_hint)
}
