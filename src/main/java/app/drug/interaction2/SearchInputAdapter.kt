/*
 * Lists search suggestions by passing each item's hkeyWord and keyWord to
 * CommonUtils.setTextOrEmptyState. It reports clicks, and the first time each item is shown, to
 * the given callbacks.
 */
package app.drug.interaction2

import androidx.databinding.DataBindingUtil
import app.drug.binding.AbstractTextOnlyBinding
import app.ui.util.CommonUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.RecyclerView

class SearchInputAdapter(
    val itemClick: (position: Int, item: SearchInputBean) -> Unit,
    private val onTrackShow: (position: Int, item: SearchInputBean) -> Unit,
) :
    BaseQuickAdapter<SearchInputBean, BaseDataBindingHolder<AbstractTextOnlyBinding>>(
        R.layout.drug_item_interaction_search,
        null
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AbstractTextOnlyBinding>,
        item: SearchInputBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.textView?.apply {
                CommonUtils.setTextOrEmptyState(this, item.hkeyWord, item.keyWord)
            }
        }
        // The flag is stored on the bean itself, so onTrackShow fires once per item even when its
        // row is bound again after scrolling.
        if (!item.isTrackShow) {
            item.isTrackShow = true
            onTrackShow(holder.adapterPosition, item)
        }
    }

    override fun onItemViewHolderCreated(
        viewHolder: BaseDataBindingHolder<AbstractTextOnlyBinding>,
        viewType: Int
    ) {
        // A binding is attached to the item view once, when the holder is created, rather than on
        // every bind.
        DataBindingUtil.bind<AbstractTextOnlyBinding>(viewHolder.itemView)
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind, so a moved row
            // reports where it is now; NO_POSITION, as while a row is being removed, is ignored.
            val position = viewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClick(
                position,
                getItem(position)
            )
        }
    }

}
