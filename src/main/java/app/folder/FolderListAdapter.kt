/*
 * Binds each FolderItem of the given list into a common_item_create_folder row, showing only its
 * name in tvName.
 */
package app.folder

import app.adapter.BaseSimpleAdapter
import app.databinding.ItemNameBindingBase

import cn.org.dalrifen.lib_common.R

class FolderListAdapter(folderList: ArrayList<FolderItem>) :
    BaseSimpleAdapter<FolderItem, ItemNameBindingBase>(
        R.layout.common_item_create_folder, folderList
    ) {

    /**
     * A null name sets null text, so tvName shows nothing.
     */
    override fun convert(position: Int, binding: ItemNameBindingBase, item: FolderItem) {
        val name = item.name
        binding.tvName.text = name

    }
}
