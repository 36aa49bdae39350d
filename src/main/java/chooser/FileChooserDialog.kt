/*
 * Shows a non-cancelable, non-draggable sheet, so it closes only through one of its three entries.
 * Picking an entry passes 0 (camera) or 1 (album or file) to onItemChosenListener before
 * dismissing. showAlbum is read once in initView, so it must be set before the view is built.
 */
package chooser

import android.app.Dialog
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.module_h5.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import module.h5.databinding.PhotoPickerBinding
import ui.base.BaseBindingBottomSheet

/**
 * Bottom sheet that lets the user choose between the camera and the album or a file.
 */
class FileChooserDialog : BaseBindingBottomSheet<PhotoPickerBinding>() {

    /**
     * A null listener means a pick only dismisses the sheet.
     */
    var onItemChosenListener: ((Int) -> Unit)? = null

    var showAlbum = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        return dialog
    }

    override fun getLayoutId2(): Int {
        return R.layout.h5_dialog_fragment_chooser_file
    }

    override fun initView(view: View) {
        binding.tvCancel.setOnClickListener { dismissDialogSafely() }
        binding.tvCamera.setOnClickListener { onChosen(0) }
        // True shows the album label and false the select-file label; the index passed stays 1
        // either way.
        binding.tvAlbum.text = getString(if (showAlbum) R.string.h5_album else R.string.h5_select_file)
        binding.tvAlbum.setOnClickListener { onChosen(1) }
    }

    fun onChosen(position: Int) {
        onItemChosenListener?.invoke(position)
        dismissDialogSafely()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
