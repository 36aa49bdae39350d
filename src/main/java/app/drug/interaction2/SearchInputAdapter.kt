package app.drug.interaction2

import androidx.databinding.DataBindingUtil
import app.drug.binding.AbstractTextOnlyBinding
import app.ui.util.bindText
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import va.g_2

class SearchInputAdapter(
    private val onItemClick: (position: Int, item: SearchInputBean) -> Unit,
    private val onTrackShow: (position: Int, item: SearchInputBean) -> Unit,
) :
    g_2<SearchInputBean, BaseDataBindingHolder<AbstractTextOnlyBinding>>(
        R.layout.drug_item_interaction_search,
        null
    ) {
    override fun v(
        holder: BaseDataBindingHolder<AbstractTextOnlyBinding>,
        item: SearchInputBean
    ) {
        val dataBinding = holder.a
        // With no binding the text is skipped, but tracking below still runs.
        if (dataBinding != null) {
            dataBinding.textView?.apply {
                bindText(item.hkeyWord, item.keyWord)
            }
        }
        // The flag lives on the item, so onTrackShow fires once per item rather than on every
        // rebind while scrolling.
        if (!item.isTrackShow) {
            item.isTrackShow = true
            onTrackShow(holder.adapterPosition, item)
        }
    }

    override fun H(
        viewHolder: BaseDataBindingHolder<AbstractTextOnlyBinding>,
        viewType: Int
    ) {
        DataBindingUtil.bind<AbstractTextOnlyBinding>(viewHolder.itemView)
        // The position is read when clicked, not when the holder is created, because holders are
        // reused for other rows.
        viewHolder.itemView.setOnClickListener {
            onItemClick(
                viewHolder.adapterPosition,
                getItem(viewHolder.adapterPosition)
            )
        }
    }

}
