/*
 * Keeps the catalog tabs in step with list scrolling. On each scroll it reads the first visible
 * item of the stored RecyclerView, takes its catalogId and selects the tab at the index of the
 * first matching entry in activity.catalogs. It shares activity.dataLoaded with the activity: when
 * that flag is set, the callback clears it and skips syncing, so setting it before a scroll keeps
 * that scroll from re-selecting a tab.
 */
package topicdetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity

class CatalogScrollListener : RecyclerView.OnScrollListener {

    private val activity: TopicDetailActivity
    private val recyclerView: RecyclerView

    constructor(activity: TopicDetailActivity, recyclerView: RecyclerView) : super() {
        this.activity = activity
        this.recyclerView = recyclerView
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The flag suppresses exactly one scroll callback
        if (activity.dataLoaded) {
            activity.dataLoaded = false
            return
        }

        // Reads from the RecyclerView passed at construction, not the callback parameter.
        val recyclerView = this.recyclerView
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            if (layoutManager is LinearLayoutManager) {
                val position = layoutManager.findFirstVisibleItemPosition()
                // -1 means nothing is visible, for example when the list is empty.
                if (position == -1) return
                val currentItemCatalogId = activity.detailList[position].catalogId
                if (currentItemCatalogId != null) {
                    // Select the tab of the first catalog with the same id
                    var index: Int? = null
                    for ((idx, topicCatalogBean) in activity.catalogs.withIndex()) {
                        if (currentItemCatalogId == topicCatalogBean.catalogId) {
                            index = idx
                            break
                        }
                    }
                    // No tab changes when the item's id is null or no catalog has it.
                    if (index != null) {
                        TopicDetailActivity.selectTab(activity, index)
                    }
                }
            }
        }
    }

}
