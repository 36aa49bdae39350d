/*
 * Lets the user edit their email address. The field is filled from the current user, and the clear
 * icon and submit button's look follow whether the field is blank. Submission is handed to a
 * SwitchClickListener. When the view model reports a successful update, the screen shows a hint,
 * returns result code 10001 with the emitted value under "var1", and closes.
 */
package cn.org.dalrifen.module_mine.person

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.drug.interaction2.SwitchClickListener
import app.ext.observe3
import app.ext.toastHint
import app.loading.bindState
import app.profile.ProfileViewModel
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.util.views.gone
import app.util.views.visible
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.module_mine.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import mine.databinding.AbstractMailboxBinding

class MailboxSettingActivity : BaseContentActivity<AbstractMailboxBinding>() {

    /**
     * The model lives in this activity's store and survives configuration changes.
     */
    val viewModel: ProfileViewModel by viewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId() = R.layout.mine_activity_mailbox_setting

    override fun bindEvents() {
        with(binding) {
            titleBar.setOnLeftClickListener {
                finish()
            }

            // Use the cached user if present, otherwise query it first
            val showUser: (UserBean) -> Unit = { userModel ->
                editText.setText(userModel.email)
            }
            // The query after the elvis runs only when currentUser is null, because let with
            // showUser returns Unit otherwise. In that case the query fills the field once the
            // user is loaded.
            UserUtils.currentUser?.let(showUser) ?: UserUtils.queryUserInfo(UserCallbackAction(showUser))

            // A blank address is ignored, a malformed one refused with a hint, a valid one saved.
            submitButton.setOnClickListener(SwitchClickListener(this, this@MailboxSettingActivity, 5))

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (editable.isNullOrBlank()) {
                        icon.gone()
                        // Alpha only dims the button and does not disable it, so taps still reach
                        // the submit listener while the field is blank.
                        submitButton.setAlpha(0.4F)

                    } else {
                        icon.visible()
                        submitButton.setAlpha(1F)
                    }
                }
            })

            icon.setOnClickListener {
                // Setting empty text fires afterTextChanged, which hides this icon and dims the
                // button again.
                editText.setText("")
            }
        }
    }

    override fun initData() {
        observe3(viewModel.updateSuccess) {
            toastHint(R.string.mine_modify_mail_success_hint)
            // The caller tells this result apart by code 10001 and reads the new value from
            // "var1".
            setResult(10001, Intent().also { i -> i.putExtra("var1", it) })
            finish()
        }
        bindState(viewModel.uiState, this)
    }

    override fun getActivityName(): String {
        return "我的-我的信息-修改邮箱页"
    }
}
