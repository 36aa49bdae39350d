/*
 * Binds each drug category bean to its row layout by handing it to the binding's category
 * variable; inflation and list storage come from BaseSimpleAdapter.
 */
package drug.adapter

import app.adapter.BaseSimpleAdapter
import app.drug.binding.AbstractCategoryItemBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean

// 药品分类列表
class CatalogueAdapter : BaseSimpleAdapter<DrugCategoryListBean, AbstractCategoryItemBinding>(R.layout.drug_item_catalogue) {

    override fun convert(position: Int, binding: AbstractCategoryItemBinding, item: DrugCategoryListBean) {
        binding.run {
            category = item
        }
    }
}
