/*
 * Callback given to RecommendFragment by LiteratureTabController. Index 2 refreshes the subscribe
 * fragment's first tab, its cached AllPeriodicalFragment page and the collect list. Any other
 * index becomes pageIndex, and tab 0 is selected, which the controller's listener shows at that
 * sub-page.
 */
package app.literature2

import androidx.fragment.app.Fragment
import app.literature.subscribe.AllPeriodicalFragment
import app.literature.subscribe.CollectFragment
import app.literature.subscribe.SubscribeFragment

// 跳转到首页
class TabPageSelectHandler(private val controller: LiteratureTabController) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 2) {
            // 刷新列表
            with(controller) {
                (fragments[0] as? SubscribeFragment)?.run {
                    reloadFirstTab()
                    (adapter?.getCachedFragment<Fragment?>(1) as? AllPeriodicalFragment)?.autoRefresh()
                }
                (fragments[2] as? CollectFragment)?.run {
                    listFragment?.autoRefresh()
                }
            }
        } else {
            controller.pageIndex = index
            controller.tabLayout.getTabAt(0)?.select()
        }
    }
}
