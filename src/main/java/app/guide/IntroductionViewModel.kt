package app.guide

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionBean
import kotlinx.coroutines.Job
import guide.detail.GuideDetailRepository

/**
 * 引导介绍页的数据组织：介绍信息、收藏状态和页码
 */
open class IntroductionViewModel(val repo: GuideDetailRepository) : BaseViewModel() {

    val introduction = MutableLiveData<GuideIntroductionBean>()
    /**
     * 针对收藏描述收藏状态
     */

    val collectedState = ObservableBoolean()

    /**
     * Loads the guide's introduction into [introduction]; the page state follows the result.
     */
    fun getIntroduction(guideId: String?) {
        launchUI {
            GuideIntroductionCoroutine(this@IntroductionViewModel, guideId ?: "")()
        }
    }

    fun collectGuide(guideId: String?) {
        // A new request is ignored while a previous job exists and is not completed.
        if (collectionJob != null && !collectionJob!!.isCompleted) return
        collectionJob = launchUI {
            collectState(repo.collect(
                "GUIDE",
                2002,
                if (collectedState.get()) 0 else 1, guideId
            ), collectedState
            )
        }
    }

    /**
     * 收藏请求的任务
     */
     private var collectionJob: Job? = null

    @JvmField
    val loadingState = ObservableBoolean(false)

    /**
     * Page numbering starts at 1.
     */
    @JvmField
    val pageIndex =  ObservableInt(1)

}
