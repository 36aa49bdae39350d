/*
 * Binds each DegreeListBean to an image and loads its selected or unselected image URL according
 * to isSelect. Each time a selected item is bound, its position is stored in selectedPosition.
 */
package app.drug.interaction2

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import app.drug.binding.DrugImageBinding
import app.util3.ResourceUtils
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.DegreeListBean

class DegreeListAdapter : BaseSimpleAdapter<DegreeListBean, DrugImageBinding>(R.layout.drug_item_degree_list) {
    // Position of the item last bound in the selected state.
    var selectedPosition = 0
    override fun convert(position: Int, binding: DrugImageBinding, obj: DegreeListBean) {

        val itemBinding = binding as DrugImageBinding
        val element = obj as DegreeListBean
        // A null isSelect counts as unselected, so the unselected URL is loaded.
        val imageUrl: String =
            if (element.isSelect == true) {
                selectedPosition = position
                element.selectImageUrl
            } else {
                element.unSelectImageUrl
            }
        ResourceUtils.loadImage(itemBinding.imageView, imageUrl)
    }
}
