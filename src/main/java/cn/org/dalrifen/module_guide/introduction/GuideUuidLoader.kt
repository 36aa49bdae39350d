/*
 * Adapts the page to a no-argument callback; the uuid is read from the params each time it is
 * invoked, not when the loader is built.
 */
package cn.org.dalrifen.module_guide.introduction

// 以当前页面参数中的指南 uuid 调用 ViewModel
class GuideUuidLoader(private val activity: GuideIntroductionActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.collectGuide(activity.params?.uuid)
    }
}
