/*
 * Callback that re-enables the guide introduction activity's button when invoked.
 */
package app.guide

import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity

class FinishGuideAction(private val activity: GuideIntroductionActivity):()->Unit {
    override fun invoke() {
      activity.setButtonEnabled(true)
    }
}
