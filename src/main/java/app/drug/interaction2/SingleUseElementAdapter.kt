/*
 * Binds each CompositionNameBean to its row by assigning it to the layout's compositionName
 * variable, leaving all display to the drug_item_sigle_use_element layout.
 */
package app.drug.interaction2

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import app.drug.binding.CompositionNameBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean

class SingleUseElementAdapter : BaseSimpleAdapter<CompositionNameBean, CompositionNameBinding>(R.layout.drug_item_sigle_use_element) {
    override fun convert(position: Int, binding: CompositionNameBinding, obj: CompositionNameBean) {
        val itemBinding = binding as CompositionNameBinding
        val element = obj as CompositionNameBean

        itemBinding.compositionName = element
    }
}
