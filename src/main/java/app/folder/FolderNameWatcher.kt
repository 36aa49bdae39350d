package app.folder

import android.text.Editable
import android.text.TextWatcher

import app.databinding.InputDialogPartBinding
import app.util3.ResourceUtils
import app.util.views.ViewUtils

import cn.org.dalrifen.lib_common.R

class FolderNameWatcher(private val binding: InputDialogPartBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * A name of 1 to 15 characters enables tvComplete. Longer names show the length tip in
     * tvTip. Empty or null input hides the tip and disables tvComplete.
     */
    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        if (length > 15) {
            ViewUtils.setVisible(binding.tvTip)
            binding.tvTip.text = ResourceUtils.getString(R.string.common_folder_name_length_15_tip)
        } else {
            ViewUtils.setInvisible(binding.tvTip)
        }

        val enable = length in 1 .. 15

        binding.tvComplete.isEnabled = enable
    }
}
