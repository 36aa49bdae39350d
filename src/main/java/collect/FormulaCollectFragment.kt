/*
 * Shows the FORMULA collection list. AllTypeBean items are copied unchanged into the Any list and
 * bound by AllTypeBean.bindItem with 3. They are spaced by FormulaItemDecoration and opened
 * through their routeUrl.
 */
package collect

import androidx.recyclerview.widget.RecyclerView

import app.util.recycler.addItemSpacing
import app.router.RouteNavigator
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//公式页
class FormulaCollectFragment : BrowseListFragment<Any>() {
    override fun getTitle() = "我的-我的收藏-公式页"

    /**
     * CacheDrugDetailAction has no FORMULA branch, so passing this type there does nothing.
     */
    override fun getCollectType() = "FORMULA"

    override fun convertItems(items: List<AllTypeBean>) = ArrayList<Any>().apply {
        addAll(items)
    }

    override fun bindItem(holder: BaseViewHolder, item: Any) {
        val report = item as AllTypeBean
        AllTypeBean.bindItem(holder,report, 3)
    }

    /**
     * Reuses the drug browse item layout.
     */
    override fun getItemLayoutId() = R.layout.commone_browse_item_drug

    override fun setupItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(FormulaItemDecoration)
    }

    override fun onItemClick(position: Int, item: Any) {
        val formula = item as AllTypeBean
        RouteNavigator.shared.navigateByUrl(formula.routeUrl)
    }
}
