/*
 * Applies a chosen type and sort filter to the list page shown in the activity's view pager, then
 * reports both choices to analytics; it is a three-argument function object usable as a callback.
 */
package cn.org.dalrifen.module_home.journal

import app.databinding.AnalyticsTracker
import app.journal2.JournalPagerAdapter
import kotlin.jvm.internal.Lambda
import app.util3.ResourceUtils

/**
 * 处理筛选逻辑
 */
class JournalFilterHandler(@JvmField val activity: JournalMainActivity) : Lambda<Unit>(3),
    (List<String>, List<String>, String) -> Unit {
    override fun invoke(
        typeNameList: List<String>,
        typeList: List<String>,
        currentSort: String
    ) {
        // 获取当前横线下的列表
        val currentFragment =
            (activity.mBinding.viewPager.adapter as? JournalPagerAdapter)
                ?.getFragmentAt(activity.mBinding.viewPager.currentItem)
        // If no page fragment is found, the filter is skipped, but analytics still runs.
        currentFragment?.applyFilter(typeList, currentSort)

        // 统计
        AnalyticsTracker.trackListOperate(
            "顶刊精要主页筛选页面",
            "顶刊精要类型筛选", typeNameList
        )
        AnalyticsTracker.trackListOperate(
            "顶刊精要主页筛选页面",
            "顶刊精要排序筛选", ResourceUtils.singletonListOf(currentSort)
        )
    }
}
