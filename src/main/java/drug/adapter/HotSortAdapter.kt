/*
 * Binds hot-ranking beans to their rows and reports each item through the optional onItemShown
 * callback the first time it is bound.
 */
package drug.adapter

import app.adapter.BaseSimpleAdapter
import app.drug.binding.HotSortItemBaseBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.HotSortBean

// 用药服务 - 热门排行
class HotSortAdapter : BaseSimpleAdapter<HotSortBean, HotSortItemBaseBinding>(R.layout.drug_item_drug_hot_sort) {

    var onItemShown: ((pos: Int, name: String) -> Unit)? = null

    override fun convert(position: Int, binding: HotSortItemBaseBinding, item: HotSortBean) {
        binding.run {
            data = item
        }
        // The flag is kept on the bean, so rebinding after scrolling does not report the item
        // again; a null flag is never reported.
        if (item.itemIsShow == false) {
            item.itemIsShow = true
            onItemShown?.invoke(position, item.cnName.orEmpty())
        }
    }

}
