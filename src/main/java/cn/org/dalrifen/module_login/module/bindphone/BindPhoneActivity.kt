package cn.org.dalrifen.module_login.module.bindphone

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher

import bindphone.BindPhoneViewModel
import databinding.LoginActivityBindMobileBinding
import event.LoginSuccessEvent
import input.InputValidator
import loading.observeUiState
import app.router.RouteNavigator
import app.span.PhoneNumberFormatWatcher
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util.views.ViewUtils

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_login.R

import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/login_bindPhone")
class BindPhoneActivity : BaseParamVMActivity<BindPhoneParam, LoginActivityBindMobileBinding>(){

    val viewModel: BindPhoneViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.login_activity_bind_mobile
    }

    override fun initViews() {
        // This may be null when parseParams found no usable parameters.
        viewModel.param = param
    }

    override fun bindEvents() {
        // Both fields recompute the button state after every edit.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton(this@BindPhoneActivity)
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton(this@BindPhoneActivity)
            }
        })
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister in onDestroy. While registered, any
        // LoginSuccessEvent closes this page.
        EventBus.getDefault().register(this)
        super.parseArguments(savedInstanceState)

        binding.viewModel = viewModel
        binding.clickProxy = BindPhoneHandler()
        binding.viewModel = viewModel
        val etPhone = binding.etPhone
        // 手机号有内容时显示清除按钮
        PhoneNumberFormatWatcher(etPhone) {
            // Whitespace-only input counts as empty, so the clear button stays hidden.
            if (!it.isNullOrEmpty() && it.toString().trim().isNotEmpty()) {
                ViewUtils.setVisible(binding.ivClearPhone)
            } else {
                ViewUtils.setGone(binding.ivClearPhone)
            }
        }
    }

    override fun initObserver() {
        observeUiState(this, viewModel.uiState, this)
    }

    /**
     * The JSON route parameter is tried first. The "params" Parcelable extra is the fallback when
     * JSON is absent, empty or unparseable. If neither works, this returns null.
     */
    override fun parseParams(savedInstanceState: Bundle?): BindPhoneParam? {
        var p: BindPhoneParam? = null
        val intent = intent

        // 从Activity Intent获取JSON格式的参数
        val jsonParam = RouteNavigator.getJsonParam(intent)
        if (!jsonParam.isNullOrEmpty()) {
            try {
                p = JsonUtils.gson.fromJson(jsonParam, BindPhoneParam::class.java)
            } catch (e: Exception) {
                // Parse errors are swallowed and only printed when ToolLog is enabled. The
                // Parcelable fallback then runs.
                if (ToolLog.isEnabled){ e.printStackTrace() }
            }
        }

        // 如果JSON参数为空或解析失败，尝试从Intent获取Parcelable格式的参数
        if (p == null) {
            // The safe cast yields null when the extra is missing or is another type.
            p = intent.getParcelableExtra<Parcelable>("params") as? BindPhoneParam
        }

        return p
    }

    /**
     * 登录成功后关闭页面
     */
    @Subscribe
    fun loginSuccess(event: LoginSuccessEvent) {
        // Any login success closes this page, whatever screen started it.
        finish()
    }

    override fun onDestroy() {
        // This unregisters before super.onDestroy, matching the register in parseArguments.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class BindPhoneHandler

    companion object {
        /**
         * 更新提交按钮选中状态
         */
        private fun updateSubmitButton(context: BindPhoneActivity) {
            val view = context.binding.tvGetCode
            val flag = InputValidator.isPhoneValid(ViewUtils.getPlainText(context.binding.etPhone), false)
                    && InputValidator.isCodeValid(ViewUtils.getTrimmedText(context.binding.etCode), false)
            view.isSelected = flag
        }
    }

    override fun getActivityName(): String {
        return "登录-绑定手机号页"
    }
}
