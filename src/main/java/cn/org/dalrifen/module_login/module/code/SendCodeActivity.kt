/*
 * Shows a six-box verification-code screen for a phone number that arrives as PhoneParams, either
 * as route JSON or as a Parcelable extra. Each box's watcher moves focus forward and rebuilds the
 * joined code, while onKeyDown moves focus back on delete. The Next button becomes active as soon
 * as the joined code has any text. Next asks CodeViewModel to check the code, and a value on
 * checkCodeResult opens the new-password screen through LoginService and closes this one. A retry
 * countdown bound to tvRetry starts when a phone is present and again on each retry, and is
 * cancelled in onDestroy.
 */
package cn.org.dalrifen.module_login.module.code

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.findpaswrod.PhoneParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.CommonUtils
import app.ui.common.TextViewCountDownTimer
import app.binding.LoginActivitySendCodeBinding
import app.util2.JsonUtils
import r3.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.router.RouteNavigator
import router.ServiceRouter
import app.loading.observeUiState
import app.login.resetcode.CheckCodeAction
import app.login.resetcode.CodeViewModel
import app.login.resetcode.GetCodeAction
import app.util.views.setBackgroundColorRes
import app.util.views.ViewUtils

/**
 * 发送验证码页面
 */
@Route(path = "/login/login_sendCode")
class SendCodeActivity : BaseParamVMActivity<LoginActivitySendCodeBinding, PhoneParams>() {

    private val sendCodeViewModel by viewModel<CodeViewModel>()
    /**
     * Raw phone from the params; spaces are removed only when it is sent to the view model or
     * passed on to the next screen.
     */
    private var phone: String? = null
    /**
     * Joined text of all six boxes, rebuilt after every edit; Next sends it and the new-password
     * screen receives it.
     */
    private var code: String? = null
    /**
     * Created on first use, after the binding exists; it is cancelled before each start and again
     * in onDestroy.
     */
    private val countDownTimer: TextViewCountDownTimer by lazy {
        TextViewCountDownTimer(mBinding.tvRetry)
    }
    /**
     * Order matters: after box i changes, focus moves to index i + 1.
     */
    val codeInputs: Array<EditText> by lazy {
        arrayOf(
            mBinding.et1,
            mBinding.et2,
            mBinding.et3,
            mBinding.et4,
            mBinding.et5,
            mBinding.et6
        )
    }

    companion object {
        const val START_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_send_code
    }

    override fun bindEvents() {
        mBinding.let { binding ->
            codeInputs.forEachIndexed { index, editText ->
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }


                    override fun afterTextChanged(s: Editable?) {
                        // Focus moves forward on every change, deletions included, and the last
                        // box keeps focus: for index 5, nextIndex is 6, which is clamped to 5.
                        val nextIndex = index + 1
                        val actualIndex = if (nextIndex >= codeInputs.size) {
                            codeInputs.size - 1
                        } else {
                            nextIndex
                        }
                        codeInputs[actualIndex].requestFocus()

                        // Empty boxes add nothing, so a single filled box such as et1 = "7" gives
                        // code "7", which is already enough to enable Next.
                        code =
                            "${binding.et1.text}${binding.et2.text}${binding.et3.text}${binding.et4.text}${binding.et5.text}${binding.et6.text}"

                        if (!code.isNullOrEmpty()) {
                            binding.tvNext.setBackgroundColorRes(R.color.color_003A6F)
                            binding.tvNext.isEnabled = true
                        } else {
                            binding.tvNext.setBackgroundColorRes(R.color.colorCC)
                            binding.tvNext.isEnabled = false
                        }
                    }

                })
            }
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        mBinding.presenter = ClickHandler()
        phone = params?.phone
        // The literal text "null" is treated like a blank phone, so no number is shown and no
        // countdown starts.
        if (!phone.isNullOrBlank() && phone != "null") {
            mBinding.tvPhone.text = getString(R.string.login_code_sending_phone, phone)
            startCountDown()
        }
        // The first box always gets focus, with or without a phone; the keyboard request is posted
        // 100 ms later rather than made at once.
        codeInputs[START_INDEX].requestFocus()
        codeInputs[START_INDEX].postDelayed({
            ViewUtils.showKeyboard(codeInputs[START_INDEX])
        }, 100)
    }

    override fun initData() {
        observe(sendCodeViewModel.checkCodeResult) {

            // Spaces are removed before the phone is handed on; code is the value joined at the
            // last edit.
            val replacePhone = phone?.let { CommonUtils.trimAndRemoveSpaces(it) }
            ServiceRouter.getInstance().getService(LoginService::class.java)
                .startNewPasswordActivity(replacePhone, code, null, "忘记密码")
            // Finishing removes this screen, so Back from the new-password screen does not return
            // to it.
            finish()
        }
        // Loading and error states of the view model are rendered by observeUiState.
        observeUiState(sendCodeViewModel.uiState, this)
    }

    override fun parseParams(bundle: Bundle?): PhoneParams? {
        // Route JSON takes priority. The "params" Parcelable extra is tried only when the JSON is
        // missing, empty or parses to null, and an extra of any other type yields null.
        val inputParamString = RouteNavigator.getParamsJson(intent)

        val jsonParams = if (!inputParamString.isNullOrEmpty()) {
            JsonUtils.fromJson<PhoneParams>(inputParamString)
        } else {
            null
        }

        return jsonParams ?: intent.getParcelableExtra<Parcelable>("params") as? PhoneParams
    }


    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // The retry view stays disabled while the countdown runs; cancelling first makes a timer
        // that is already running restart from the beginning.
        mBinding.tvRetry.isEnabled = false
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onDestroy() {
        // Stops the timer so it no longer works on tvRetry after the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    inner class ClickHandler {

        fun onClick(view: View) {
            // Computed on each click from the raw phone; a null phone becomes an empty string.
            val plainPhone = CommonUtils.trimAndRemoveSpaces(phone.orEmpty())
            when (view) {
                mBinding.ivBack -> finish()
                mBinding.tvRetry -> {
                    // The new code request runs through the view model while the countdown
                    // restarts at once, without waiting for the result.
                    sendCodeViewModel.launchUI { GetCodeAction(sendCodeViewModel, plainPhone)() }
                    startCountDown()
                }
                mBinding.tvNext -> sendCodeViewModel.launchUI {
                    // Success is handled by the checkCodeResult observer in initData.
                    CheckCodeAction(sendCodeViewModel, plainPhone, code.orEmpty())()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
            mBinding.apply {
                // Delete in an empty box clears the previous box and moves focus there. et1 has no
                // case, and a box that still has text is left alone.
                when {
                    et6.isFocused -> {
                        if (et6.text.isNullOrEmpty()) {
                            // Clear must come before requestFocus: clearing fires et5's watcher,
                            // which moves focus forward to et6, and the following requestFocus
                            // pulls it back.
                            et5.text.clear()
                            et5.requestFocus()
                        }
                    }

                    et5.isFocused -> {
                        if (et5.text.isNullOrEmpty()) {
                            et4.text.clear()
                            et4.requestFocus()
                        }
                    }

                    et4.isFocused -> {
                        if (et4.text.isNullOrEmpty()) {
                            et3.text.clear()
                            et3.requestFocus()
                        }
                    }

                    et3.isFocused -> {
                        if (et3.text.isNullOrEmpty()) {
                            et2.text.clear()
                            et2.requestFocus()
                        }
                    }

                    et2.isFocused -> {
                        if (et2.text.isNullOrEmpty()) {
                            et1.text.clear()
                            et1.requestFocus()
                        }
                    }
                }
            }
        }
        // The default result is always returned, so the key is never marked as handled here.
        return super.onKeyDown(keyCode, event)
    }

}
