/*
 * Binds each drug element bean to its row layout through the binding's drugElement variable,
 * relying on BaseSimpleAdapter for inflation and list storage.
 */
package drug.adapter

import app.adapter.BaseSimpleAdapter
import app.drug.binding.DrugElementBinding
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean

// 药品元素列表
class DrugElementAdapter : BaseSimpleAdapter<DrugElementBean, DrugElementBinding>(R.layout.drug_item_drug_element) {

    override fun convert(position: Int, binding: DrugElementBinding, item: DrugElementBean) {
        binding.run {
            drugElement = item
        }
    }

}
