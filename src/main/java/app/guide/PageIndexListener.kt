/*
 * Stores a received page index into the activity's view model and re-enables its button.
 */
package app.guide

import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity

class PageIndexListener(private val activity: GuideIntroductionActivity) :(Int)->Unit {
    override fun invoke(p1: Int) {
        val pageIndex = activity.viewModel.pageIndex
        val oldValue = pageIndex.get()
        if (p1!= oldValue) {
            //只有不相等的时候，才会触发通知
            pageIndex.set(p1)
        }
        // This runs whether or not the index changed.
        activity.setButtonEnabled(true)
    }
}
