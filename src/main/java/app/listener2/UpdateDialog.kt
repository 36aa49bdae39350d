package app.listener2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListDialogBindingBase
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R

/**
 * Wraps a Dialog built from the version-update layout. The caller's function runs when the update
 * button is tapped and receives this wrapper to act on.
 */
class UpdateDialog constructor(
    context: Context,
    cancelable: Boolean,
    function: (View,UpdateDialog) -> Unit
) {
    @JvmField
    var dialog:Dialog? = null
    var binding: ListDialogBindingBase? = null
    val adapter by lazy { VersionContentAdapter() }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached, so the root is only placed when it becomes the
        // dialog's content view.
        binding = DataBindingUtil.inflate(inflater,R.layout.common_dialog_version_update,null,false)
        binding?.let {
            dialog = Dialog(context,R.style.CenterDialog)
            dialog?.setContentView(it.root)
            dialog?.setCancelable(!cancelable)
            val window = dialog?.window
            window?.setGravity(Gravity.CENTER)
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if(cancelable) ViewUtils.setGone(it.ivClose)

            it.rvList.layoutManager= LinearLayoutManager(it.rvList.context)
            it.rvList.adapter = adapter

            it.ivClose.setOnClickListener {
                dialog?.dismiss()
            }
            // Tapping update does not dismiss by itself; the callback decides.
            it.tvUpdate.setOnClickListener { _ ->
                function.invoke(it.tvUpdate,this)
            }
        }
    }
}
