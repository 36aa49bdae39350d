/*
 * Shows a screen where the user types a new password twice, in one of three modes picked by the
 * "type" field of NewPasswordParams. Parameters come from JSON route params or a Parcelable extra,
 * and the type is copied into passwordType. Text watchers enable the submit button once both
 * fields hold at least six characters. Submitting checks that the fields match and calls the view
 * model method for the mode. Each message the view model emits is then treated as completion and
 * leads to a mode-specific navigation.
 */
package cn.org.dalrifen.module_login.module.newpassword

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_login.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.NewPasswordBaseBinding
import r3.observe
import app.loading.observeUiState
import text.mask.MaskTransformation
import app.router.RouteNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.user2.SettedPasswordUpdater
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import newpassword.NewPasswordViewModel
import app.util.views.gone
import app.util.views.setVisibleOrGone
import app.util.views.visible

@Route(path = "/login/login_newPassword")
class NewPasswordActivity : BaseParamVMActivity<NewPasswordBaseBinding, NewPasswordParams>(){

    private val viewModel by viewModel<NewPasswordViewModel>()

    /**
     * Stays null until parseArguments copies params.type. A null or unknown value matches no
     * branch in initViews, submit, the message observer or getActivityName.
     */
    private var passwordType: String ? = null

    override fun getLayoutId(): Int = R.layout.login_activity_new_password

    override fun initViews() {
        val actionBar = binding!!.titleBar
        actionBar.setOnLeftClickListener {
            finish()
        }
        // The "忘记密码" mode clears the title and shows the tips text. "设置密码" hides the tips text,
        // and "修改密码" shows it.
        when(passwordType){
            "设置密码" -> {
                actionBar.setTitle(R.string.login_title_modify_password)
                binding!!.run {
                    tipsText.gone()
                }
            }
            "忘记密码" -> {
                actionBar.setTitle("")
                binding!!.run {
                    tipsText.visible()
                }
            }
            "修改密码" -> {
                actionBar.setTitle(R.string.login_title_modify_password)
                binding!!.run {
                    tipsText.visible()
                }
            }
        }
    }

    override fun bindEvents() {
        // Both watchers run updateSubmitState after every edit, so the clear buttons and the
        // submit state always reflect the two fields together.
        binding!!.etPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })

        binding!!.etConfirmPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

        })
    }

    /**
     * Tries the JSON string from RouteNavigator first. A parse exception is swallowed, and its
     * stack trace is printed only when ToolLog.enabled. The result then falls back to the "params"
     * Parcelable extra, and null is returned when neither source yields parameters.
     */
    override fun parseParams(savedInstanceState: Bundle?): NewPasswordParams? {
        val intent = intent
        val params = RouteNavigator.getParams(intent)
        var targetParams: NewPasswordParams? = null
        if (!params.isNullOrEmpty()) {
            try {
                targetParams =
                    JsonUtils.instance.fromJson(params, NewPasswordParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
            }
        }
        if (targetParams == null) {
            // The safe cast gives null when the extra is missing or is some other Parcelable type.
            targetParams = intent.getParcelableExtra<Parcelable>("params") as? NewPasswordParams
        }
        return targetParams
    }

    override fun parseArguments(arg: Bundle?) {
        super.parseArguments(arg)
        // Binding the presenter routes the layout's click handlers to ClickHandler.onClick.
        binding!!.setPresenter(ClickHandler())

        binding!!.etPassword.transformationMethod = MaskTransformation()
        binding!!.etConfirmPassword.transformationMethod = MaskTransformation()
        // When params is null, passwordType stays null and the screen has no mode.
        params?.let {
            passwordType = it.type
        }
        // Submit starts disabled and is enabled only by updateSubmitState.
        submitButton(false)
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)
        // The emitted value is never inspected; any emission runs the branch for the current mode.
        observe(viewModel.message) {
            when(passwordType){
                "设置密码" -> {
                    // With no cached user, SettedPasswordUpdater runs as a callback after
                    // queryUserInfo; otherwise it is applied to the current user at once.
                    val user = UserUtils.currentUser
                    if (user == null) {
                        UserUtils.queryUserInfo(UserCallbackAction(SettedPasswordUpdater))
                    } else {
                        SettedPasswordUpdater(user)
                    }
                    ServiceRouter.getInstance().build("/mine/mine_accountSetting")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }

                "忘记密码" -> {
                   // The forgot-password flow returns to "/login/login_main" through LoginService,
                   // passing null as the second argument.
                   ServiceRouter.getInstance().getService(LoginService::class.java).startActivity(
                       "/login/login_main",
                       null
                   )
                }

                "修改密码" -> {
                    ServiceRouter.getInstance().build("/mine/mine_accountSetting")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }

            }
        }

    }

    /**
     * Declared inner so it can reach binding, params, viewModel and passwordType of the activity.
     */
    inner class ClickHandler {

        fun onClick(view: View) {
            val binding = binding!!
            // Clicks on views other than these three buttons are ignored.
            when (view) {
                binding.clearPasswordButton -> binding.etPassword.text?.clear()
                binding.clearConfirmButton -> binding.etConfirmPassword.text?.clear()
                binding.submitButton -> submit()
            }
        }

        /**
         * 两次输入一致时按类型提交：设置密码、忘记密码（手机号+验证码）、修改密码（原密码）
         */
        private fun submit() {
            val newPassword = binding!!.etPassword.text.toString()
            // A mismatch shows a toast and returns before any view model call, so the length check
            // in updateSubmitState is not enough on its own.
            if (newPassword != binding!!.etConfirmPassword.text.toString()) {
                ResourceUtils.showToastRes(R.string.common_password_inconsistent)
                return
            }
            val p = params
            // Missing params fields turn into empty strings through orEmpty, so the view model is
            // still called when params is null.
            when (passwordType) {
                "设置密码" -> viewModel.setPassword(newPassword)
                // NewPasswordBody takes phone, password and smsCode in this order
                "忘记密码" -> viewModel.newPassword(p?.phone.orEmpty(), newPassword, p?.code.orEmpty())
                "修改密码" -> viewModel.updatePassword(p?.oldPassword.orEmpty(), newPassword)
            }
        }
    }

    /**
     * For example, "abc12" and "abc123" have lengths 5 and 6, so submit stays disabled. "abc123"
     * and "abc124" enable it, and the mismatch is caught only in submit.
     */
    private fun updateSubmitState() {
        val newPassword = binding!!.etPassword.text.toString()
        binding!!.clearPasswordButton.setVisibleOrGone(newPassword.isNotEmpty())


        val confirmPassword = binding!!.etConfirmPassword.text.toString()
        binding!!.clearConfirmButton.setVisibleOrGone(confirmPassword.isNotEmpty())

        submitButton(newPassword.isNotEmpty() && confirmPassword.isNotEmpty() && newPassword.length>=6 && confirmPassword.length>=6)
    }

    /**
     * The enabled and selected states are always set to the same value.
     */
    private fun submitButton(status :Boolean){
        binding!!.submitButton.isEnabled = status
        binding!!.submitButton.isSelected = status
    }

    /**
     * The "忘记密码" and "修改密码" modes share one screen name; a null or unknown type falls back to the
     * base name.
     */
    override fun getActivityName(): String {
        when(passwordType){
            "设置密码" -> {
                return "我的-设置-设置密码页"
            }

            "忘记密码" -> {
                return "我的-设置-新密码设置页"
            }

            "修改密码" -> {
                return "我的-设置-新密码设置页"
            }

        }
        return super.getActivityName()
    }

}
