/*
 * Screen for binding a phone number, opened through the "/login/login_bindPhone" route. It reads a
 * BindPhoneParam from the intent, trying the router's JSON parameter first and then a Parcelable
 * extra, and passes it to BindPhoneViewModel. The layout binding receives the view model and a
 * click handler. Text watchers on the phone and code fields decide whether the get-code button is
 * selected, and a phone format watcher shows or hides the clear button. The page subscribes to
 * EventBus in parseArguments, stays subscribed until onDestroy, and closes itself when any
 * LoginEvent arrives.
 */
package cn.org.dalrifen.module_login.module.bindphone

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import bindphone.BindPhoneViewModel
import app.binding.BindPhoneBinding
import event.LoginEvent
import validation.InputValidator
import app.loading.observeLoading
import app.router.RouteNavigator
import app.text.WebLinks
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import router.ServiceRouter
import app.span.PhoneNumberFormatWatcher
import app.util2.JsonUtils
import app.util2.ToolLog
import app.util.views.ViewUtils
import app.util.views.ViewUtils.getPlainText
import app.util.views.ViewUtils.getTrimmedText

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_login.R

import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/login_bindPhone")
class BindPhoneActivity : BaseParamVMActivity<BindPhoneBinding, BindPhoneParam>(){

    /**
     * Obtained through Koin's viewModel delegate, which scopes the instance to this activity.
     */
    val viewModel: BindPhoneViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.login_activity_bind_mobile
    }

    override fun initViews() {
        viewModel.param = params
    }

    override fun bindEvents() {
        // Both watchers apply one rule: after any edit, the button is selected only when the phone
        // and the code both pass validation.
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
        // LoginEvent closes this page.
        EventBus.getDefault().register(this)
        super.parseArguments(savedInstanceState)

        binding.viewModel = viewModel
        // The layout's clicks go to BindPhoneHandler, which picks the action by which view was
        // clicked.
        binding.clickProxy = BindPhoneHandler()
        binding.viewModel = viewModel
        val etPhone = binding.etPhone
        // 手机号有内容时显示清除按钮
        PhoneNumberFormatWatcher(etPhone) {
            // The clear button is shown only for text that is non-empty after trimming; for
            // example, "  " hides it.
            if (!it.isNullOrEmpty() && it.toString().trim().isNotEmpty()) {
                ViewUtils.setVisible(binding.ivClearPhone)
            } else {
                ViewUtils.setGone(binding.ivClearPhone)
            }
        }
    }

    override fun initData() {
        observeLoading(this, viewModel.uiState, this)
    }

    /**
     * Returns null when the JSON parameter is missing or fails to parse and there is also no
     * BindPhoneParam under the "params" extra.
     */
    override fun parseParams(savedInstanceState: Bundle?): BindPhoneParam? {
        var p: BindPhoneParam? = null
        val intent = intent

        // 从Activity Intent获取JSON格式的参数
        val jsonParam = RouteNavigator.getJsonParam(intent)
        if (!jsonParam.isNullOrEmpty()) {
            try {
                // A parse failure is caught and leaves p null, so the Parcelable fallback below is
                // tried; the stack trace is printed only when ToolLog.enabled.
                p = JsonUtils.gson.fromJson(jsonParam, BindPhoneParam::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled){ e.printStackTrace() }
            }
        }

        // 如果JSON参数为空或解析失败，尝试从Intent获取Parcelable格式的参数
        if (p == null) {
            // The as? cast yields null instead of throwing when the extra is missing or holds
            // another Parcelable type.
            p = intent.getParcelableExtra<Parcelable>("params") as? BindPhoneParam
        }

        return p
    }

    /**
     * 登录成功后关闭页面
     */
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        finish()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy matches the register in parseArguments; without it
        // EventBus would keep a reference to the destroyed activity and still deliver events to
        // it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class BindPhoneHandler {

        fun onClick(view: View) {
            // when compares the clicked view with each listed view by equality, so clicks on any
            // other view do nothing.
            when (view) {
                binding.ivBack -> finish()
                binding.ivClearPhone -> binding.etPhone.text?.clear()
                // 勾选/取消勾选用户协议和隐私政策
                binding.tvToggle -> binding.tvToggle.isSelected = !binding.tvToggle.isSelected
                binding.tvUserProtocol -> startWeb(WebLinks.userAgreementUrl(), R.string.common_user_protocol)
                binding.tvPrivacyPolicy -> startWeb(WebLinks.privacyPolicyUrl(), R.string.common_privacy_policy)
            }
        }

        /**
         * 打开协议网页
         */
        private fun startWeb(url: String, titleRes: Int) {
            // The title string is resolved here from the resource id, and the H5 service is looked
            // up through ServiceRouter on every click.
            ServiceRouter.getInstance().getService(IH5Service::class.java)
                .start(this@BindPhoneActivity, H5Param(url, getString(titleRes)))
        }
    }

    companion object {
        /**
         * 更新提交按钮选中状态
         */
        private fun updateSubmitButton(context: BindPhoneActivity) {
            // Because this helper lives in the companion, it reaches the views only through the
            // activity passed in. For example, a valid phone with an empty code leaves the button
            // unselected.
            val view = context.binding.tvGetCode
            val flag = InputValidator.isValidPhone(context.binding.etPhone.getPlainText(), false)
                    && InputValidator.isValidCode(context.binding.etCode.getTrimmedText(), false)
            view.isSelected = flag
        }
    }

    override fun getActivityName(): String {
        return "登录-绑定手机号页"
    }
}
