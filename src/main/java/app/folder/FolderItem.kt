/*
 * A folder row holding a display name and an isCreate flag; the checked argument is accepted but
 * not stored.
 */
package app.folder

class FolderItem(
    checked: Boolean? = null,
    var name: String? = null,
    var isCreate: Boolean? = null
)
