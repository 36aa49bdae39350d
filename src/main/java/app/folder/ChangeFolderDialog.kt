/*
 * A bottom-anchored dialog for typing a folder name. onCreate inflates the layout, stretches the
 * window to the screen width and wires the binding's views to helper objects. FolderNameWatcher
 * enables tvComplete by name length. A ShowPageTask is posted on the text field 200 ms after
 * creation. The cancel listener gets the dialog, and the complete listener gets both the binding
 * and the dialog. The caller's nameChosen function is kept as a public property.
 */
package app.folder

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import app.databinding.InputDialogPartBinding
import app.listener2.DispatchClickListener
import app.listener2.ViewClickListener2
import app.listener3.ShowPageTask
import app.util2.ToolLog

import cn.org.dalrifen.lib_common.R

class ChangeFolderDialog(context: Context, val nameChosen: (String) -> Unit) :
    Dialog(context, R.style.CenterDialog) {
    /**
     * Stays null until onCreate inflates the layout, so the code below reaches the views only
     * through safe calls.
     */
    private var binding: InputDialogPartBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_dialog_change_folder, null, false
        )
        binding?.root?.let {
            setContentView(it)
        }
        setCanceledOnTouchOutside(true)

        val window = window
        window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        val lp = window?.attributes
        lp?.let {
            // If the display metrics are null or reading them throws, the width stays at 0.
            var screenWidth = 0
            try {
                val dm = context.resources?.displayMetrics
                if (dm != null) screenWidth = dm.widthPixels
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
            }
            it.width = screenWidth
        }
        // The changed width only takes effect once the attributes are written back to the window.
        window?.attributes = lp

        // A read-only local copy of the property, so one binding instance is used for all the
        // wiring below.
        val binding = binding
        binding?.let { localBinding ->
            localBinding.etFolder.postDelayed(ShowPageTask(localBinding, 3), 200)
            // Keeps tvComplete disabled until the name is 1 to 15 characters long.
            localBinding.etFolder.addTextChangedListener(FolderNameWatcher(localBinding))
            // Cancel clicks go to DispatchClickListener with this dialog and code 2.
            localBinding.tvCancel.setOnClickListener(DispatchClickListener(this, 2))
            // tvComplete starts enabled until the first text change runs the watcher.
            localBinding.tvComplete.setOnClickListener(ViewClickListener2(localBinding, this, 1))
        }
    }

    companion object {
        private const val UNUSED_FLAG = 0
    }
}
