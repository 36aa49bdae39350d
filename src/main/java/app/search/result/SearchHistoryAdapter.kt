/*
 * Adapter for search history entries. Each bind shows the entry title and wires the delete icon to
 * a click listener that carries the host and the entry. It also sends an exposure event the first
 * time an entry's id is bound. The ids already reported are kept in the host fragment's
 * shownHistoryIds, so rebinding a row does not report it again for as long as that collection
 * holds the id.
 */
package app.search.result

import android.widget.ImageView
import app.adapter.MultiClickListener
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.search.callback.SearchCallback
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.module_search.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 历史搜索页面历史记录Adapter
 */
class SearchHistoryAdapter(data: MutableList<ScanHistory>?, host: SearchHistoryFragment?, layoutResId: Int) :
    BaseQuickAdapter<ScanHistory, BaseViewHolder>(layoutResId, data) {

    val host: SearchHistoryFragment? = host
    override fun convert(baseViewHolder: BaseViewHolder, item: ScanHistory) {
        item.run {
            baseViewHolder.setText(R.id.tv_search_history_word, contentTitle)
            val delete = baseViewHolder.getView(R.id.img_delete_history) as ImageView
            delete.setOnClickListener (MultiClickListener( host,item, 8))

            val ctl =
                host!!.shownHistoryIds
            // Ids already in shownHistoryIds are skipped, so scrolling back over a row sends no
            // second exposure.
            if (!ctl.contains(id)) {
                ctl.add(id)
                // contentType picks the page name sent with the event. Values other than 1 to 4
                // send null.
                val pageName: String? = when (contentType) {
                    1 -> "指南简介页"
                    2 -> "药品详情页"
                    3 -> "医学公式详情页"
                    4 -> "循证用药详情页"
                    else -> null
                }
                val track =
                    SearchTrackInfo(contentId, contentTitle, pageName)
                track.activeType = "曝光"
                val act = host.activity
                val callback =
                    if (act is SearchCallback) act else null
                // viewSource is null unless the host fragment's activity implements
                // SearchCallback.
                track.viewSource = if (callback != null) callback.getViewSource() else null
                val position = getItemPosition(item)
                // One-based: a result of 0 from getItemPosition is reported as 1.
                track.locationNum = position + 1
                SearchTracker.trackSearchHistoryView(track)
            }
        }
    }
}
