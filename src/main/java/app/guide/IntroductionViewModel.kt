package app.guide

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.s_2
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionBean
import di.z0_2
import guide.detail.GuideDetailRepository

/**
 * 引导介绍页的数据组织：介绍信息、收藏状态和页码
 */
open class IntroductionViewModel(val repo: GuideDetailRepository) : BaseViewModel() {

    val introduction = s_2<GuideIntroductionBean>()
    /**
     * 针对收藏描述收藏状态
     */

    val collectedState = ObservableBoolean()

    fun collectGuide(guideId: String) {
        // A new request is ignored while a previous job exists and its L() is false.
        if (collectionJob != null && !collectionJob!!.L()) return
        collectionJob = launchUI {
            handle(repo.collect(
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
     private var collectionJob: z0_2? = null

    val loadingState = ObservableBoolean(false)

    /**
     * Page numbering starts at 1.
     */
    val pageIndex =  ObservableInt(1)

}
