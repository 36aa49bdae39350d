package app.drug.callbacks

import cn.org.dalrifen.module_drug.drug.bean.UpdateBean
import cn.org.dalrifen.module_drug.drug.view.activity.DrugUpdateListActivity

class DrugUpdateItemProvider(private val activity: DrugUpdateListActivity) : (Int) -> UpdateBean {
    /**
     * No bounds check here; position must be valid for items.
     */
    override fun invoke(position: Int): UpdateBean = activity.adapter.items[position]
}
