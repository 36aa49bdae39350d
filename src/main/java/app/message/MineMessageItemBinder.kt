/*
 * Binds each MessageBean into a row built from the mine_item_message layout.
 */
package app.message

import androidx.databinding.ViewDataBinding
import app.adapter.BaseSimpleAdapter
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.message.MessageBean
import mine.databinding.MessageItemBaseBinding

class MineMessageItemBinder :
    BaseSimpleAdapter<MessageBean, ViewDataBinding>(R.layout.mine_item_message) {
    override fun convert(position: Int, binding: ViewDataBinding, item: MessageBean) {
        // This cast assumes the layout produces a MessageItemBaseBinding. Any other binding type
        // throws ClassCastException.
        binding as MessageItemBaseBinding
        binding.setMessage(item)
    }
}
