/*
 * Lets the user edit their nickname. The field starts from the current user, and the clear icon
 * and button alpha follow whether it is blank. Tapping the complete button sends the text to
 * updateNickName. Success shows a hint, returns result code 10000 with the emitted value under
 * "var1", and closes; a failure turns the button back on.
 */
package cn.org.dalrifen.module_mine.person

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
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
import mine.databinding.NameEditBaseBinding

class ModifyNameActivity : BaseContentActivity<NameEditBaseBinding>() {

    /**
     * The model lives in this activity's store and survives configuration changes.
     */
    val viewModel: ProfileViewModel by viewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId() = R.layout.mine_activity_modify_name

    override fun bindEvents() {
        with(binding) {
            titleBar.setOnLeftClickListener {
                finish()
            }

            // Use the cached user if present, otherwise query it first
            val showUser: (UserBean) -> Unit = { userModel ->
                nameEdit.setText(userModel.nickName)
            }
            // showUser runs at once when currentUser is cached. Otherwise let is skipped and the
            // query calls showUser later with the loaded user.
            UserUtils.currentUser?.let(showUser) ?: UserUtils.queryUserInfo(UserCallbackAction(showUser))

            completeButton.setOnClickListener {
                // Disabled on tap to prevent a duplicate nickname update; a refused name turns it
                // back on (failData below).
                completeButton.isEnabled = false
                // The text is sent as typed; the 0.4 alpha for a blank field does not stop a tap.
                viewModel.updateNickName(nameEdit.text.toString())
            }

            nameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (editable.isNullOrBlank()) {
                        clearIcon.gone()
                        completeButton.setAlpha(0.4F)

                    } else {
                        clearIcon.visible()
                        completeButton.setAlpha(1F)
                    }
                }
            })

            clearIcon.setOnClickListener {
                nameEdit.setText("")
            }
        }
    }

    override fun initData() {
        observe3(viewModel.updateSuccess) {
            toastHint(R.string.mine_modify_name_success_hint)
            // Code 10000 sets this result apart from the mailbox screen's 10001.
            setResult(10000, Intent().also { i -> i.putExtra("var1", it) })
            finish()
        }
        // Without this, a refused update would leave the button disabled, so the user could not
        // retry.
        observe3(viewModel.failData) { binding.completeButton.isEnabled = true }
        bindState(viewModel.uiState, this)
    }

    override fun getActivityName(): String {
        return "我的-我的信息-修改昵称页"
    }
}
