package cn.org.dalrifen.module_login.module.newpassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_login.R
import com.alibaba.android.arouter.facade.annotation.Route
import extensions.observeEvent
import loading.observeState
import app.binding.TitleInputBaseBinding
import newpassword.NewPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import text.mask.MaskTransformation
import app.user2.UserUtils
import app.util.views.ViewUtils

/**
 * Other modules open this screen by this ARouter path string, so it must match every caller
 * exactly.
 */
@Route(path = "/login/login_modifyPasswordOriginPassword")
class NewPasswordToInputOriginPassWordActivity :
    BaseContentActivity<TitleInputBaseBinding>() {

    //原密码
    private var originPassword: String? = null

    private val viewModel: NewPasswordViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.login_activity_modify_to_input_origin_password

    override fun bindEvents() {
        //提交原密码进行校验
        binding.tvSubmit.setOnClickListener {
            val password = binding.edPassword.text.toString().trim()
            // Stored before validation so the success observer can forward the same old password
            // to the new-password screen.
            originPassword = password
            //验证当前密码是否正确
            UserUtils.currentUser?.let {
                viewModel.validatePass(it.phone, password)
            }
        }

        val edPassword = binding.edPassword

        //监听输入框文字变化
        edPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so a field holding only spaces counts as empty and hides the clear
                // icon.
                val password = binding.edPassword.text.toString().trim()
                ViewUtils.setVisibilityGone(binding.ivClear, password.isNotEmpty())
                //开启提交按钮
                setSubmitEnabled(password.isNotEmpty() && password.length >= 6)
            }
        })

        //监听清除图标
        binding.ivClear.setOnClickListener { binding.edPassword.setText("") }
    }

    override fun parseArguments(arg: Bundle?) {
        //设置标题
        binding.titleView.apply {
            setOnLeftClickListener { finish() }
            setTitle(R.string.login_title_modify_password)
        }

        with(binding.edPassword) {
            transformationMethod = MaskTransformation()
            //延迟弹出软键盘
            postDelayed({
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
        observeEvent(viewModel.validatePassLiveData) {
            // Runs once per success event, passing phone, null, the stored old password and the
            // page title.
            ServiceRouter.instance().service(LoginService::class.java).startNewPasswordActivity(
                UserUtils.currentUser?.phone,
                null,
                originPassword,
                "修改密码"
            )
        }
        observeState(viewModel.loadState, this)
    }

    /**
     * 设置可点击模式
     */
    private fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        // isSelected always mirrors isEnabled so that selected-state styling matches whether the
        // button is clickable.
        with(binding.tvSubmit) {
            isEnabled = isSubmitEnabled
            isSelected = isSubmitEnabled
        }
    }

    override fun getActivityName(): String = "我的-设置-原密码输入页"

    companion object {
        const val NO_VALUE = 0
    }
}
