/*
 * Shows each version-update note string as the text of one row in the update-content layout.
 */
package app.listener2

import app.adapter.BaseSimpleAdapter
import app.databinding.UpdateContentBaseBinding
import cn.org.dalrifen.lib_common.R

class VersionContentAdapter : BaseSimpleAdapter<String, UpdateContentBaseBinding>(
    R.layout.common_version_update_content
) {
    override fun convert(position: Int, binding: UpdateContentBaseBinding, item: String) {
        binding.updateContentView.text = item
    }
}
