/*
 * Binds each browse record to a row with a delete button. The first time a record id is bound
 * within the owning fragment, it also reports an exposure event. The delete listener passes the
 * record and the number 8 back to that fragment.
 */
package app.search.result

import android.widget.ImageView
import app.drug.interaction2.SwitchClickListener
import app.log.SearchTrackInfo
import app.log.SearchTracker
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.module_search.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.search.callback.SearchCallback

class SearchHistoryAdapter2(
  list: MutableList<ScanHistory>,
  private val parentFragment: MainSearchHistoryFragment, layoutId: Int
) : BaseQuickAdapter<ScanHistory, BaseViewHolder>(
  layoutId, list,
) {
  override fun convert(helper: BaseViewHolder, item: ScanHistory) {
    helper.setText(R.id.tv_search_history_word, item.contentTitle)
    val imgDelete = helper.getView<ImageView>(R.id.img_delete_history)
    imgDelete.setOnClickListener(
      SwitchClickListener(
        parentFragment,
        item,
        8
      )
    )
    // The fragment-level id list keeps rebinding during scrolling from reporting the same record
    // twice.
    if (!parentFragment.shownHistoryIds.contains(item.id)) {
      parentFragment.shownHistoryIds.add(item.id)
      // Content types 1 to 4 map to page labels; any other type sends null.
      val trackInfo = SearchTrackInfo(item.contentId, item.contentTitle, item.contentType.let {
        when (it) {
          1 -> "指南简介页"
          2 -> "药品详情页"
          3 -> "医学公式详情页"
          4 -> "循证用药详情页"
          else -> null
        }
      })
      trackInfo.activeType = "曝光"
      // This is null when the activity does not implement SearchCallback.
      trackInfo.viewSource = (parentFragment.activity as? SearchCallback)?.getViewSource()
      // The index is 0-based and taken from the data list, not counting the header, so the third
      // record reports 3. An item that isn't found reports 0.
      trackInfo.locationNum = getItemPosition(item) + 1
      SearchTracker.trackSearchHistoryView(trackInfo)
    }
  }
}
