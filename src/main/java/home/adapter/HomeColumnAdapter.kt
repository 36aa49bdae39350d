/*
 * Binds each home column bean into its row layout and calls onColumnShown the first time a given
 * bean is bound. The shown state is kept on the bean itself, so later rebinds after scrolling do
 * not call it again.
 */
package home.adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_home.R
import home.databinding.HomeColumnBinding

/**
 * 首页模块 adapter
 */
class HomeColumnAdapter : BaseSimpleAdapter<HomeColumnBean, HomeColumnBinding>(R.layout.home_item_home_column) {

    var onColumnShown: ((position: Int, column: HomeColumnBean) -> Unit)? = null

    override fun convert(position: Int, binding: HomeColumnBinding, item: HomeColumnBean) {
        with (binding as HomeColumnBinding) {
            val column = item as HomeColumnBean
            this.column = column

            // report each column only the first time it is bound
            if (!column.itemIsShow) {
                // Set before the callback runs.
                column.itemIsShow = true
                onColumnShown?.invoke(position, column)
            }
        }
    }
}
