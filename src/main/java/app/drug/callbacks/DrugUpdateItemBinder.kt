package app.drug.callbacks

import cn.org.dalrifen.module_drug.drug.view.activity.DrugUpdateListActivity

class DrugUpdateItemBinder(private val activity: DrugUpdateListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Binds the entry at position in items; position must be within items.
        activity.viewModel.bindItem(activity.adapter.items[position])
    }
}
