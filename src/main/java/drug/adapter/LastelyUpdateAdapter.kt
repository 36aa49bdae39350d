/*
 * Binds recent-update beans and reports each item once, on its first bind. It picks each row's
 * background from its position so that a run of rows forms one rounded card.
 */
package drug.adapter

import app.adapter.BaseSimpleAdapter
import app.drug.binding.UpdateItemBaseBinding
import app.util.views.setBackgroundRes
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.UpdateBean

// 用药服务 - 最近更新
class LastelyUpdateAdapter(var allCorners: Boolean) : BaseSimpleAdapter<UpdateBean, UpdateItemBaseBinding>(R.layout.drug_item_drug_lastely_update) {

    var onItemShown: ((pos: Int, name: String) -> Unit)? = null

    override fun convert(position: Int, binding: UpdateItemBaseBinding, item: UpdateBean) {
        binding.run {
            data = item
        }
        // Marks the bean so that rebinding the row does not report it again.
        if (item.itemIsShow == false) {
            item.itemIsShow = true
            onItemShown?.invoke(position, item.showName.orEmpty())
        }
        binding.container.run {
            // With allCorners every row is its own rounded card. Otherwise, for 3 items, row 0
            // gets top corners, row 1 none and row 2 bottom corners, while a single item gets all
            // four.
            if (allCorners) {
                // 所有圆角
                setBackgroundRes(R.drawable.common_shape_corners12_solid_white)
            } else {
                if (position == 0 && items.size == 1) {
                    // 当前只有1条
                    setBackgroundRes(R.drawable.common_shape_corners12_solid_white)
                } else if (position == 0) {
                    // 第一条顶部圆角
                    setBackgroundRes(R.drawable.common_shape_corners_top_12_solid_white)
                } else if (position in 1 until items.size - 1) {
                    // 两条之间, 无圆角
                    setBackgroundRes(R.drawable.common_shape_solid_white)
                } else if (position == items.size - 1) {
                    // 最后一条
                    setBackgroundRes(R.drawable.common_shape_corners_bottom_12_solid_white)
                }
            }
        }
    }

}
