/*
 * Asks for the current password before a password change and, once the view model reports it
 * checked, opens the new-password screen with it. Typing drives the page: after each edit the
 * trimmed input shows the clear button when non-empty and enables the submit button only at six or
 * more characters, and parseArguments starts the button disabled. The confirm tap goes through
 * SwitchClickListener, and the message observer in initData forwards originPassword, so that field
 * must hold the entered password by the time the check succeeds.
 */
package cn.org.dalrifen.module_login.module.newpassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.click.dispatch.ClickDispatcher
import app.drug.interaction2.SwitchClickListener
import app.loading.observeState
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_login.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.TitleInputBaseBinding
import newpassword.NewPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import text.mask.MaskTransformation
import app.user2.UserUtils
import app.util.views.ViewUtils

@Route(path = "/login/login_modifyPasswordOriginPassword")
class NewPasswordToInputOriginPassWordActivity :
    BaseContentActivity<TitleInputBaseBinding>() {

    //原密码
    @JvmField
    var originPassword: String? = null

    /**
     * Koin provides it; initData observes its message and uiState.
     */
    val viewModel: NewPasswordViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.login_activity_modify_to_input_origin_password

    override fun bindEvents() {
        //提交原密码进行校验
        // SwitchClickListener kind 2 stores the input as originPassword (so the success observer
        // can forward the same old password to the new-password screen) and checks it with
        // viewModel.checkPassword; empty input only shows a hint.
        binding.confirmText.setOnClickListener(SwitchClickListener(this, binding, 2))

        val edPassword = binding.passwordInput

        //监听输入框文字变化
        edPassword.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field, trimmed, so leading or trailing spaces don't count: "  abc12 "
                // becomes "abc12", five characters, which keeps submit disabled.
                val password = binding.passwordInput.text.toString().trim()
                ViewUtils.setVisibleOrGone(binding.clearButton, password.isNotEmpty())
                //开启提交按钮
                setSubmitEnabled(password.isNotEmpty() && password.length >= 6)
            }
        })

        //监听清除图标
        binding.clearButton.setOnClickListener(ClickDispatcher(this, 13))
    }

    override fun parseArguments(arg: Bundle?) {
        //设置标题
        binding.titleBar.apply {
            setOnLeftClickListener { finish() }
            setTitle(R.string.login_title_modify_password)
        }

        with(binding.passwordInput) {
            transformationMethod = MaskTransformation()
            //延迟弹出软键盘
            postDelayed({
                // Focus comes first because showSoftInput acts on the view given to it as the
                // focused one; the 500 ms post defers both steps until after parseArguments has
                // returned.
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 500)
        }

        //设置不可点击
        setSubmitEnabled(false)
    }

    override fun initData() {
        //密码验证完成
        //密码验证通过,跳转修改密码界面
        ResourceUtils.observeLiveData(this, viewModel.message) {
            // Runs on each message emission; the phone is null when no user is current.
            ServiceRouter.getInstance().getService(LoginService::class.java).startNewPasswordActivity(
                UserUtils.currentUser?.phone,
                null,
                originPassword,
                "修改密码"
            )
        }
        observeState(viewModel.uiState, this)
    }

    /**
     * 设置可点击模式
     */
    private fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        // Selected mirrors enabled so both states switch together.
        with(binding.confirmText) {
            isEnabled = isSubmitEnabled
            isSelected = isSubmitEnabled
        }
    }

    override fun getActivityName(): String = "我的-设置-原密码输入页"

    companion object {
        const val NO_VALUE = 0
    }
}
