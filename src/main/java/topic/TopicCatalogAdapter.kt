/*
 * Multi-type list adapter for a topic catalog. Each TopicListBean's item type picks a layout: -1
 * for a parent catalog header, -2 for a look-more row, and 1 through 5 for content cards.
 */
package topic

import android.widget.TextView
import cn.org.dalrifen.lib_common.util.AllTypeBean
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.topic.bean.TopicListBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * 父标签目录列表适配器
 */
class TopicCatalogAdapter(list: ArrayList<TopicListBean>) : BaseMultiItemQuickAdapter<TopicListBean, BaseViewHolder>(list) {

    init {
        // 父标签
        addItemType(-1, R.layout.home_item_topic_detail_catalog_list)
        // 加载更多
        addItemType(-2, R.layout.home_item_topic_detail_look_more)
        // Types 1 and 3 share this one drug layout.
        val itemDrugs = R.layout.commone_browse_item_drug
        addItemType(1,itemDrugs)
        // 指南
        addItemType(2, R.layout.common_item_guide_list_2)
        addItemType(3,itemDrugs)
        // 资讯
        addItemType(4, R.layout.common_item_home_news)
        // 临床证据
        addItemType(5, R.layout.common_browse_item_evidence)
        // Registers tvLookMore so that taps on it go to the adapter's child click listener rather
        // than the item click.
        addChildClickViewIds(R.id.tvLookMore)
    }

    override fun convert(holder: BaseViewHolder, item: TopicListBean) {
        item as TopicListBean
        when(holder.itemViewType) {
            -2 -> {}
            -1 -> {
                holder.getView<TextView>(R.id.tvName).text = item.catalogName
            }
            else -> {
                // Content types are bound by AllTypeBean.bindItem with the holder's view type
                // passed through; the look-more row needs no binding.
                AllTypeBean.bindItem(
                    holder,
                    item,
                    holder.itemViewType,
                    showType = true
                )
            }
        }
    }
}
