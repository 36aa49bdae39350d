package topicdetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.module_home.topic.bean.TopicListBean
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity

/**
 * Tap on a catalog tab: reports the tab, selects it and scrolls the list to that catalog's header
 * row. title and index are the tab's values when its view was made.
 */
class CatalogClickListener(
    private val activity: TopicDetailActivity,
    private val title: String?,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.trackPageEvent(title ?: "")
        TopicDetailActivity.selectTab(activity, index)
        val catalogId = activity.catalogs.getOrNull(index)?.catalogId ?: return
        val position = activity.detailList.indexOfFirst {
            it.itemType == TopicListBean.ITEM_TYPE_CATALOG && it.catalogId == catalogId
        }
        // A catalog without rows in the list leaves the list where it is.
        if (position < 0) return
        // The scroll below is not the user's: CatalogScrollListener skips its next callback, so
        // the tab just selected stays selected.
        activity.dataLoaded = true
        val layoutManager = activity.mBinding.rvList.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else {
            activity.mBinding.rvList.scrollToPosition(position)
        }
    }
}
