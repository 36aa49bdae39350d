/*
 * Holds the guide detail screen's data-binding state and runs two requests through
 * GuideDetailRepository inside launchUI: checking whether a guide is collected, and mailing it.
 * mailFlag is read when the mail is sent, and it picks the copy flag.
 */
package guide.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.guide.IntroductionViewModel
import cn.org.dalrifen.lib_common.bean.ResultBean

class GuideDetailViewModel(repo: GuideDetailRepository) :
    IntroductionViewModel(repo) {

    @JvmField
    val traditional = ObservableBoolean(true)
    @JvmField
    val drawerOpened = ObservableBoolean(false)
    val mailFlag = ObservableBoolean(false)
    @JvmField
    val pageCount = ObservableInt(0)
    @JvmField
    val currentPage = ObservableInt(0)

    fun guideIsCollection(guideUuid: String?) {
        launchUI {
            // A missing or null result counts as not collected, so collectedState falls back to
            // false.
            val resultBean = repo.isCollected("GUIDE", selectId = guideUuid).body as ResultBean?
            collectedState.set(resultBean?.result ?: false)
        }
    }

    fun sendMail(guideUuid: String, email: String) {
        launchUI {
            val result = repo.guideSendMail(guideUuid, email, mailFlag.get())
            handleData(result).fold(SendMailSuccessLambda, ::loginInvalid)
        }
    }
}
