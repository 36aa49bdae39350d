/*
 * Zero-argument callable that passes the bound guide's uuid, or an empty string when absent, to
 * collectGuide.
 */
package cn.org.dalrifen.module_guide.detail

import guide.databinding.GuideDetailBinding

class GuideUuidTask(
    private val activity: GuideDetailActivity,
    private val beanHolder: GuideDetailBinding
) : () -> Unit {
    override fun invoke() {
        activity.pdfViewModel.collectGuide(beanHolder.mGuideDetail?.guideUuid.orEmpty())
    }
}
