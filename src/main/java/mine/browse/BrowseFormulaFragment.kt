/*
 * Lists browsed formula records, reusing the drug row layout but binding each row through
 * AllTypeBean.bindItem as type 3 with the current select mode.
 */
package mine.browse

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.util.recycler.addItemSpacing
import app.util.views.dp
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BrowseFormulaFragment : BrowseListFragment() {
    override fun bindItem(holder: BaseViewHolder, itemBean: AllTypeBean) {
        AllTypeBean.bindItem(holder, itemBean, 3, inSelectMode)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.commone_browse_item_drug
    }

    override fun onListCreated(recyclerView: RecyclerView) {
        recyclerView.addItemSpacing(FormulaItemSpacing)
    }

    override fun getTitle(): String {
        return "我的-最近浏览-公式页"
    }

    /**
     * Matches the type code passed to bindItem.
     */
    override val pageSize: Int
        get() = 3

    companion object {
        /**
         * The first row gets a 12dp top gap and every later row 15dp, e.g. position 0 → 12dp,
         * position 1 → 15dp; both sides are 12dp.
         */
        val FormulaItemSpacing: (Int, Rect) -> Unit = { position: Int, rect: Rect ->
            rect.top = if (position == 0) 12.dp else 15.dp
            rect.left = 12.dp
            rect.right = 12.dp
        }
    }
}
