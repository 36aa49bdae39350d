/*
 * Lets the user enter a phone number to recover a password, with the field prefilled from
 * PhoneParams read as route JSON or as a Parcelable extra. Two watchers run on the phone field.
 * One is a PhoneNumberFormatWatcher that also toggles the clear icon, and the other enables Next
 * only when the plain number has 11 characters. Next asks CodeViewModel to send a code, and each
 * value on sendCodeResult routes to the send-code screen with the field's text as JSON. A touch
 * outside the focused EditText hides the keyboard.
 */
package cn.org.dalrifen.module_login.module.findpaswrod

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_login.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.FindPassWordBinding
import app.util.views.ViewUtils.getPlainText
import app.util2.JsonUtils
import r3.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.router.RouteNavigator
import app.loading.observeUiState
import app.login.resetcode.CodeViewModel
import app.login.resetcode.GetCodeAction
import app.util.views.hideKeyboard
import app.util.views.setBackgroundColorRes
import app.util.views.setGone
import app.util.views.setVisible
import app.span.PhoneNumberFormatWatcher

/**
 * 忘记密码页面
 */
@Route(path = "/login/login_findPassword")
class FindPassWordActivity : BaseParamVMActivity<FindPassWordBinding, PhoneParams>() {

    private val findPasswordViewModel by viewModel<CodeViewModel>()
    /**
     * Lazy, so it binds to etPhone only after the binding exists; the same instance is removed in
     * onDestroy.
     */
    private val phoneWatcher by lazy {
        PhoneNumberFormatWatcher(mBinding.etPhone, ::handlePhoneChange)
    }

    companion object {
        // 默认下标
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_find_pass_word
    }


    override fun bindEvents() {

        mBinding.etPhone.let {
            // Registered before the button watcher, so it is called first on each change.
            it.addTextChangedListener(phoneWatcher)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateNextButtonState()
                }
            })
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)

        mBinding.apply {
            clickProxy = ClickHandler()
            btnNext.isEnabled = false
            // setText triggers any watchers already attached; a null phone leaves the field empty.
            etPhone.setText(params?.phone)
            // Called directly, so the button matches the prefilled text without relying on a
            // watcher having run.
            updateNextButtonState()
        }
    }

    override fun initData() {
        observeUiState(findPasswordViewModel.uiState, this)
        observe(findPasswordViewModel.sendCodeResult) {
            // The field text is sent as displayed, formatting included; the send-code screen
            // removes spaces before using it.
            val phone = mBinding.etPhone.text.toString()
            RouteNavigator.navigate(
                "/login/login_sendCode",
                JsonUtils.toJson(PhoneParams(phone))
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a press can hide the keyboard, and that press is still dispatched
        // normally afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的View
            val view = currentFocus
            // 调用方法判断是否需要隐藏键盘
            val isHideInput = isShouldHideInput(view, ev)
            if (isHideInput && view != null) {
                // 隐藏键盘
                view.hideKeyboard()
            }
            return super.dispatchTouchEvent(ev)
        }

        // Other actions go to the window first and fall back to onTouchEvent when nothing consumes
        // them.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)

    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v     当前获取焦点的View
     * @param event 点击事件
     * @return 是否隐藏键盘
     */
    private fun isShouldHideInput(v: View?,
                                  event: MotionEvent
    ): Boolean {
        if (v != null && v is EditText) {
            // Bounds are in window coordinates and the test is strict. For example, a field at
            // left 40 with width 600 keeps the keyboard only for x strictly between 40 and 640,
            // with y likewise inside.
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果不是editText，则不隐藏键盘
        return false
    }

    override fun parseParams(bundle: Bundle?): PhoneParams? {
        val inputParamString = RouteNavigator.getParamsJson(intent)

        val jsonParams = if (!inputParamString.isNullOrEmpty()) {
            JsonUtils.fromJson<PhoneParams>(inputParamString)
        } else {
            null
        }

        return jsonParams ?: intent.getParcelableExtra<Parcelable>("params") as? PhoneParams
    }

    override fun getActivityName(): String = "登录-找回密码页"

    inner class ClickHandler {

        fun onClick(view: View) {
            when (view) {
                mBinding.ivBack -> finish()
                mBinding.ivClearPhone -> mBinding.etPhone.text?.clear()
                // 发送找回密码验证码，成功后由sendCodeResult跳转到输入验证码页
                mBinding.btnNext -> {
                    val phone = mBinding.etPhone.getPlainText()
                    // The plain text is sent, not the formatted display text.
                    findPasswordViewModel.launchUI { GetCodeAction(findPasswordViewModel, phone)() }
                }
            }
        }
    }

    private fun updateNextButtonState() {
        mBinding.btnNext.apply {
            // Exactly 11 plain characters enable Next; 10 or 12 disable it and show the colorCC
            // background.
            if (mBinding.etPhone.getPlainText().length == 11) {
                isEnabled = true
                setBackgroundColorRes(R.color.color_003A6F)
            } else {
                isEnabled = false
                setBackgroundColorRes(R.color.colorCC)
            }
        }
    }

    private fun handlePhoneChange(editable: Editable?) {
        // Text that is only whitespace counts as empty and hides the clear icon.
        if (editable.isNullOrEmpty() || editable.toString().trim().isEmpty()) {
            mBinding.ivClearPhone.setGone()
        } else {
            mBinding.ivClearPhone.setVisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the formatter from the text view it was built with.
        phoneWatcher.apply {
            textView.removeTextChangedListener(this)
        }
    }

}
