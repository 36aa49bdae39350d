package guide.detail

import app.util3.ResourceUtils
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity

class SendMailLambda(private val activity: GuideDetailActivity) : (String) -> Unit {

    /**
     * The toast shows before the request runs; a null detailBean sends an empty uuid.
     */
    override fun invoke(email: String) {
        ResourceUtils.showToastRes(R.string.guide_send_mail_success_hint)
        val guideUuid = activity.detailBean?.guideUuid ?: ""
        activity.pdfViewModel.sendMail(guideUuid, email)
    }
}
