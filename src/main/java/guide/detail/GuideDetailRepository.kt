/*
 * Turns guide detail actions into suspend network calls: each method builds a request body from
 * its nullable arguments and runs the GuideApi call inside apiCall. GuideApi is created once,
 * lazily, from RetrofitClient.getInstance(), and every method shares that proxy.
 */
package guide.detail

import app.retrofit.RetrofitClient
import cn.org.dalrifen.module_guide.detail.GuideSendMailBody
import cn.org.dalrifen.module_guide.detail.ReportBody
import cn.org.dalrifen.module_guide.detail.ShareStatisticBody
import cn.org.dalrifen.module_guide.introduction.IntroductionBody
import collection.CollectionRepository
import guide.di.GuideApi

class GuideDetailRepository : CollectionRepository() {

    /**
     * Kotlin's default synchronized lazy builds the proxy on first access and reuses it after
     * that.
     */
    private val api: GuideApi by lazy(ApiFactory)

    /**
     * Serves as the lazy initializer; invoking it asks Retrofit for a GuideApi implementation.
     */
    private object ApiFactory : () -> GuideApi {
        override fun invoke(): GuideApi {
            return RetrofitClient.getInstance().create(GuideApi::class.java)
        }
    }

    /**
     * A null guideUuid is sent as an empty string instead of the request being skipped.
     */
    suspend fun guideIntroduction(guideUuid: String?) =
        apiCall { api.queryGuideDetailInfo(IntroductionBody(guideUuid ?: "")) }

    /**
     * sendCopyFlag goes into the body's type as 1 for true and 0 for false.
     */
    suspend fun guideSendMail(guideUuid: String?, email: String?, sendCopyFlag: Boolean) =
        apiCall {
            api.saveGuideSendInfo(
                GuideSendMailBody(
                    guideUuid = guideUuid,
                    sendEmail = email,
                    type = if (sendCopyFlag) 1 else 0
                )
            )
        }

    /**
     * resSubType goes into ReportBody.type unchanged; ShareClickLambda passes 1.
     */
    suspend fun report(selectId: String?, resSubType: Int) =
        apiCall {
            api.restrictedRecord(
                ReportBody(
                    guideUuid = selectId,
                    type = resSubType
                )
            )
        }

    suspend fun shareStatistic(selectId: String?) =
        apiCall {
            api.shareGuide(
                ShareStatisticBody(
                    guideUuid = selectId
                )
            )
        }
}
