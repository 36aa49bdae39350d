package guide.detail

import cn.org.dalrifen.module_guide.detail.GuideDetailActivity

class SendMailLambda(private val activity: GuideDetailActivity) : (String) -> Unit {

    /**
     * The success hint shows once the request succeeds (SendMailSuccessLambda); a null detailBean
     * sends an empty uuid.
     */
    override fun invoke(email: String) {
        val guideUuid = activity.detailBean?.guideUuid ?: ""
        activity.pdfViewModel.sendMail(guideUuid, email)
    }
}
