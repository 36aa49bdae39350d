/*
 * Adapts openGuideDetail to a (String) -> Unit callback; the string becomes the detail page's
 * start source.
 */
package cn.org.dalrifen.module_guide.introduction

// 以给定来源打开指南详情页
class OpenGuideDetailHandler(private val activity: GuideIntroductionActivity) : (String) -> Unit {

    override fun invoke(path: String) {
        activity.openGuideDetail(path)
    }
}
