/*
 * Builds a centered mail-input dialog from a data-bound layout and fills in its mail field before
 * it is shown. An address saved in the default MMKV store wins. Otherwise the current user's email
 * is used, or, when no user is loaded, the same setter is handed to UserUtils.queryUserInfo. The
 * dialog and binding are nullable fields set once in init.
 */
package app.listener2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import cn.org.dalrifen.lib_common.R
import cn.org.dalrifen.lib_common.db.user.UserBean
import com.tencent.mmkv.MMKV
import app.databinding.InputDialogBaseBinding
import app.util3.ResourceUtils
import app.user2.UserCallbackAction
import app.user2.UserUtils

class MailDialog(context: Context, canceledOnTouchOutside: Boolean = true, val onDismiss: (() -> Unit)? = null, val onInput: ((String) -> Unit)? = null) {
    var dialog: Dialog? = null
    var binding: InputDialogBaseBinding? = null

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.common_dialog_center_mail, null, false)
        binding?.apply {
            listener = ClickListener()
        }
        // Everything below runs only if inflation produced a binding; otherwise dialog stays null.
        binding?.let {
            dialog = Dialog(context, R.style.CenterDialog).apply {
                setContentView(it.root)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                window?.let { window ->
                    window.setGravity(Gravity.CENTER)
                    // A transparent window background leaves only the layout's own drawing visible
                    // around the centered content.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            val key = ResourceUtils.getString(R.string.ui_sp_send_mail_name)
            val mail = MMKV.defaultMMKV()?.decodeString(key, "") ?: ""
            // An empty string, whether stored or the default for a missing key, counts as no saved
            // address, so the user's email is used instead.
            if (mail.isEmpty()) {
                val emailBinding: (UserBean) -> Unit = { userBean ->
                    it.etMail.setText(userBean.email)
                }
                val user = UserUtils.currentUser
                user?.let {
                    emailBinding(it)
                }
                if (user == null) {
                    UserUtils.queryUserInfo(UserCallbackAction(emailBinding))
                }
            } else {
                it.etMail.setText(mail)
            }
        }
    }

    /**
     * Assigned to the layout's listener variable in init; as an inner class, each instance is
     * bound to one MailDialog.
     */
    inner class ClickListener {
        /** The dialog this listener's clicks act on. */
        @JvmField
        val owner: MailDialog = this@MailDialog
    }
}
