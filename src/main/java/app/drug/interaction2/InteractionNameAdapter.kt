/*
 * Binds a name row and marks it selected when the shared items list contains its name. Clicks are
 * reported by layout position so the owning adapter can look up the row and change the selection.
 */
package app.drug.interaction2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

class InteractionNameAdapter(
    private val items: List<String>, @JvmField var onNameClick: (position: Int) -> Unit
) :
    BaseItemBinder<Any, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as CompositionNameBean
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = bean.pureName
        // items is read only here, during bind, so a change to the selection shows on a row only
        // after that row is rebound.
        val isSelected = items.contains(bean.pureName)
        tvName.isSelected = isSelected
        tvName.setOnClickListener {
            onNameClick(holder.layoutPosition)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.drug_item_interaction_main, group, false)
        return BaseViewHolder(itemView)
    }


}
