/*
 * Adds each chosen name as an unchecked, non-create folder at the top of the fragment's list, then
 * notifies the adapter of that insertion.
 */
package app.folder

class NewFolderCallback(private val fragment: JoinFolderDialogFragment) : (String) -> Unit {

    override fun invoke(name: String) {
        fragment.folderList.add(0, FolderItem(false, name, false))
        fragment.adapter.notifyItemInserted(0)
    }
}
