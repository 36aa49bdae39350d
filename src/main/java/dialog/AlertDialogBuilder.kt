/*
 * Collects a message, button texts and colour resources through chained setters that each return
 * the builder, then shows a platform AlertDialog built from them. The setters must be called
 * before show, which reads the current values once.
 */
package dialog

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.org.dalrifen.lib_ui.R

/**
 * A two-button confirm dialog: the positive button runs [listener], the negative one
 * [cancelListener]; both close the dialog. Texts and colours default to 确定 / 取消 until set.
 */
class AlertDialogBuilder(
    private val context: Context,
    private val cancelable: Boolean = true,
    private val cancelListener: (() -> Unit)? = null,
    private val listener: (() -> Unit)? = null,
) {
    private var message: CharSequence? = null

    @StringRes
    private var positiveText: Int = R.string.common_confirm

    @ColorRes
    private var positiveColor: Int = R.color.color_003A6F

    @StringRes
    private var negativeText: Int = R.string.common_cancel

    @ColorRes
    private var negativeColor: Int = R.color.color22

    fun setPositiveButton(@StringRes text: Int, @ColorRes color: Int) = apply {
        positiveText = text
        positiveColor = color
    }

    fun setNegativeButton(@StringRes text: Int, @ColorRes color: Int) = apply {
        negativeText = text
        negativeColor = color
    }

    /**
     * The message is [text] when given, else the string [resId].
     */
    fun setMessage(@StringRes resId: Int, text: CharSequence?) = apply {
        // A null text falls back to the string resource; any non-null text, even an empty one,
        // wins over resId.
        message = text ?: context.getString(resId)
    }

    fun show(): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> listener?.invoke() }
            .setNegativeButton(negativeText) { _, _ -> cancelListener?.invoke() }
            .show()
        // The buttons exist only after show(), so their colours are set here; the colour resource
        // ids are resolved to colour values through the context.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, positiveColor))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, negativeColor))
        // Returned so the caller can dismiss the dialog or check whether it is showing.
        return dialog
    }
}
