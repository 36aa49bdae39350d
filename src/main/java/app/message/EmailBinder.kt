/*
 * Copies the user's email into the newPasswordEdit field of the modify-phone binding.
 */
package app.message

import cn.org.dalrifen.lib_common.db.user.UserBean
import mine.databinding.ModifyPhoneBinding

class EmailBinder(private val binding: ModifyPhoneBinding) : Function1<UserBean, Unit> {
    override fun invoke(userBean: UserBean) {
        binding.newPasswordEdit.setText(userBean.email)
    }
}
