package mine.browse

import app.adapter.BaseSimpleAdapter
import app.util.views.ViewUtils
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.browse.bean.PushHistoryBean
import mine.databinding.SimpleItemBaseBinding

/**
 * Push history rows: title, subtitle and time, with the tick mark shown only in select mode.
 * A tap goes to onItemClick with the row's position and record.
 */
class PushHistoryAdapter : BaseSimpleAdapter<PushHistoryBean, SimpleItemBaseBinding>(R.layout.mine_item_push_history) {

    var selectMode = false

    var onItemClick: ((position: Int, item: PushHistoryBean) -> Unit)? = null
        set(value) {
            field = value
            itemClickListener = value
        }

    override fun convert(position: Int, binding: SimpleItemBaseBinding, item: PushHistoryBean) {
        binding.titleText.text = item.title
        binding.contentText.text = item.subhead
        binding.dateText.text = item.time
        ViewUtils.setVisibleOrGone(binding.icon, selectMode)
        binding.icon.setImageResource(if (item.isSelect) R.drawable.common_item_select else R.drawable.common_item_unselect)
    }
}
