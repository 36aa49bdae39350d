/*
 * Runs a phone-number login screen that offers password login or SMS-code login, switched by
 * loginType. parseArguments registers with EventBus and wires the click proxy, the agreement links
 * and the input watchers. Those watchers and switchLoginType call back into checkLoginEnabled,
 * which keeps the login button in step with the fields. initData starts the countdown whenever the
 * view model reports a code result. ClickHandler.login validates input, requires the agreement
 * box, then hands a password or SMS action to the repository. Any LoginEvent on the bus finishes
 * the page, and onDestroy releases the registration, watcher, timer and listener.
 */
package cn.org.dalrifen.module_login.module.login

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_login.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.CommonUtils
import app.binding.LoginBinding
import event.LoginEvent
import app.util.views.hideKeyboard
import app.loading.observeLoading
import login.CodeTextWatcher
import login.view.LoginInputEnabler
import login.PasswordTextWatcher
import login.view.PhoneTextWatcher
import login.view.PrivacyPolicySpan
import login.UserNameFocusListener
import login.view.UserProtocolSpan
import text.mask.MaskTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.ResourceUtils
import app.ui.common.TextViewCountDownTimer
import app.util.views.ViewUtils.getPlainText
import app.login.vm.LoginViewModel
import app.login.vm.LoginByPasswordAction
import app.login.vm.LoginBySmsAction
import app.login.vm.getCodeCoroutine
import app.router.RouteNavigator
import app.util.views.ViewUtils.getTrimmedText
import app.util.views.setVisibleOrGone
import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.findpaswrod.PhoneParams
import validation.InputValidator
import app.span.PhoneNumberFormatWatcher
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * 登录界面
 * 支持密码登录和验证码登录
 */
@Route(path = "/login/login_main")
class LoginActivity : BaseContentActivity<LoginBinding>() {

    var debugFlag = false
    // 手机号码输入框文本变化监听器
    var userNameWatcher: PhoneNumberFormatWatcher? = null
    
    // ViewModel实例
    val loginViewModel: LoginViewModel by viewModel()
    
    // 当前登录方式：1 密码登录，2 验证码登录
    var loginType = 2

    override fun getLayoutId(): Int = R.layout.login_activity_login

    /**
     * Does the one-time wiring, and leaves the login button disabled until a watcher or
     * switchLoginType calls checkLoginEnabled. The EventBus registration here is undone in
     * onDestroy, and EventBus rejects registering the same object twice, so this must run once per
     * instance.
     */
    override fun parseArguments(bundle: Bundle?) {
        EventBus.getDefault().register(this)
        // Throws if the binding does not exist yet, so this relies on the layout being bound
        // before parseArguments runs.
        val binding = mBinding!!
        binding.clickProxy = ClickHandler()
        
        // 初始化登录按钮状态
        setLoginButtonEnabled(false)
        
        // 设置协议文本
        val agreementText = getString(R.string.common_agreement_tips)
        val agreementProtocolName = getString(R.string.common_onelogin_user_agreement_term)
        val privacyPolicyName = getString(R.string.common_privacy_des)
        
        val spannableStringBuilder =
            SpannableStringBuilder(agreementText)
        
        // The spans reach the activity only through a weak reference, so the span objects stored
        // inside the TextView's text hold no strong reference to it.
        val weakTarget = WeakReference(this)
        // 用户协议
        val agreementProtocolNameIndex = agreementText.indexOf(agreementProtocolName)
        // The span covers the first occurrence of the term inside the sentence: a name of length 4
        // found at index 7 spans 7 to 11. indexOf returns -1 when the name is absent and setSpan
        // rejects a negative start, so both strings must stay in step in every language.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableStringBuilder.setSpan(
            UserProtocolSpan(
                weakTarget
            ), agreementProtocolNameIndex,
            agreementProtocolNameIndex + agreementProtocolName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 隐私协议
        val privacyPolicyNameIndex = agreementText.indexOf(privacyPolicyName)
        spannableStringBuilder.setSpan(
            PrivacyPolicySpan(weakTarget),
            privacyPolicyNameIndex,
            privacyPolicyNameIndex + privacyPolicyName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置协议文本可点击
        val tvAgreement = binding.tvAgreement
        // LinkMovementMethod is what delivers taps on the text to clickable spans; without it the
        // two terms would not respond.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a coloured background from flashing over a term when it is
        // tapped.
        tvAgreement.highlightColor = ResourceUtils.getColor(R.color.transparent)
        tvAgreement.text = spannableStringBuilder
        
        // 手机号格式化监听
        userNameWatcher =
            PhoneNumberFormatWatcher(binding.edUserName, LoginInputEnabler(this))
        
        // 手机号输入框焦点变化监听
        binding.edUserName.onFocusChangeListener = UserNameFocusListener(this, binding)
        
        // 手机号输入框文本监听处理登录按钮状态
        binding.edUserName.addTextChangedListener(PhoneTextWatcher(this, binding))
        
        // 密码输入框
        binding.edPassword.transformationMethod = MaskTransformation()
        binding.edPassword.addTextChangedListener(PasswordTextWatcher(this))
        
        // 验证码输入框
        binding.edCode.addTextChangedListener(CodeTextWatcher(this))
        
        // 返回按钮顶部留出状态栏高度
        val imgBack = binding.ivBack
        // Adds the system status bar height to the current top padding, so the back button sits
        // below the status bar that the window layout draws under. For example, 12px of padding
        // plus a 72px bar gives 84px. Running this a second time would add the height again.
        if (imgBack.layoutParams != null) {
            val paddingLeft = imgBack.paddingLeft
            val paddingTop = imgBack.paddingTop
            val statusBarHeightId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            imgBack.setPadding(
                paddingLeft,
                paddingTop + resources.getDimensionPixelSize(statusBarHeightId),
                imgBack.paddingRight,
                imgBack.paddingBottom
            )
        }
    }

    /**
     * observeLoading ties the view model's uiState to the page's loading display. The code button
     * is disabled only once tokenLiveData emits, not when it is tapped.
     */
    override fun initData() {
        // 观察加载状态
        observeLoading(this, loginViewModel.uiState, this)
        
        // 观察验证码获取结果
        ResourceUtils.observeLiveData(this, loginViewModel.tokenLiveData) {
            // 禁用获取验证码按钮并开始倒计时
            mBinding!!.tvGetCode.isEnabled = false
            // Cancelling before start makes each new code result restart the countdown from the
            // beginning.
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    // 倒计时相关
    val countDownTimer: TextViewCountDownTimer by lazy {
        // Built on first access, which needs the binding by then; onDestroy also touches it, so it
        // is created there if no code was ever requested.
        TextViewCountDownTimer(
            mBinding!!.tvGetCode,
            R.color.color_003A6F
        )
    }
    
    /**
     * 设置状态栏文字为深色
     */
    override fun setStatusBarDark() {
        val window: Window = window
        var m = ""
        // SystemProperties is not public API, so its get(String) is called by reflection. Any
        // failure leaves m empty, which counts as not matching the compared value.
        try {
            val c: Class<*> = Class.forName("android.os.SystemProperties")
            //参数类型
            val p = arrayOf<Class<*>>(String::class.java)
            //参数值
            val obj = arrayOfNulls<Any>(1)
            obj[0] = "ro.build.version.emui"
            val method: Method = c.getDeclaredMethod("get", *p)
            m = method.invoke(
                c,
                *obj
            ) as String
        } catch (e: Exception) {
            // 读取失败时按非EMUI 3.1处理
        }
        // The translucent-status flag is cleared only when the property differs from this one
        // value; for that value the flag is left as it is.
        if ("EmotionUI_3.1" != m) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent statusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. Both branches set LAYOUT_FULLSCREEN,
        // so content draws behind the status bar, which is why the back button is padded in
        // parseArguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0及以上，状态栏字体改为深色
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }


    /**
     * 获取用户输入的用户名
     */
    fun getUserName(): String {
        return mBinding!!.edUserName.getPlainText()
    }
    
    /**
     * 监听登录成功事件
     */
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        //关闭键盘
        mBinding!!.edUserName.hideKeyboard()
        // Any LoginEvent closes this page. The keyboard is hidden first so it is not left
        // open.
        finish()
    }
    

    
    /**
     * 设置密码可见性
     */
    fun setPasswordVisible(isVisible: Boolean) {
        // Switching to HideReturnsTransformationMethod shows the typed text, while
        // MaskTransformation masks it. The eye icon is changed in the same branch so it always
        // matches the current mode.
        val binding = mBinding!!
        if (isVisible) {
            binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivShowPassword.setImageResource(R.drawable.login_eye_open)
        } else {
            binding.edPassword.transformationMethod = MaskTransformation()
            binding.ivShowPassword.setImageResource(R.drawable.login_eye_close)
        }
        // 保持光标位置
        val text = binding.edPassword.text.toString()
        // A new transformation method can move the cursor, so it is put back at the end: 8
        // characters means selection 8. Empty text is skipped.
        if (text.isNotEmpty()) {
            val length = text.length
            binding.edPassword.setSelection(length)
        }
    }
    
    /**
     * 设置登录按钮状态
     */
    fun setLoginButtonEnabled(enabled: Boolean) {
        // isSelected is set along with isEnabled so that a state_selected style on the button
        // follows the enabled state.
        mBinding!!.btnLogin.isEnabled = enabled
        mBinding!!.btnLogin.isSelected = enabled
    }

    override fun onDestroy() {
        // Unregistering pairs with the registration in parseArguments. The phone format watcher is
        // removed from the view it exposes, the countdown is stopped, and the view model's
        // oneLoginListener is cleared so it no longer points back to this page.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        //移除手机号输入监听
        userNameWatcher?.let { it.textView.removeTextChangedListener(it) }
        //取消倒计时
        countDownTimer.cancel()
        //释放一键登录监听器
        loginViewModel.oneLoginListener = null
    }

    override fun getActivityName(): String = "登录-验证码及密码登录页"

    
    /**
     * 点击事件处理类
     */
    inner class ClickHandler {

        /**
         * Matches the tapped view by identity against the binding's views, and views with no
         * branch are ignored. tvLoginByCode is visible only in password mode and switches to code
         * mode, while tvSwitchType does the reverse.
         */
        fun onClick(view: View) {
            val binding = mBinding
            when (view) {
                binding.ivBack -> finish()
                // 勾选/取消勾选用户协议和隐私政策
                binding.ivAgree -> binding.ivAgree.isSelected = !binding.ivAgree.isSelected
                binding.ivClearPhone -> binding.edUserName.text?.clear()
                // Both clear buttons share onClearClick, which tells them apart by view id.
                binding.ivClearPassword, binding.ivClearCode -> onClearClick(view)
                // 密码当前为掩码时切换为明文，反之切回掩码
                binding.ivShowPassword -> setPasswordVisible(binding.edPassword.transformationMethod is MaskTransformation)
                binding.tvLoginByCode -> switchLoginType(2)
                binding.tvSwitchType -> switchLoginType(1)
                // Passes the phone typed so far, serialized to JSON as PhoneParams, as the route
                // argument.
                binding.tvForgotPassword -> RouteNavigator.navigate(
                    "/login/login_findPassword",
                    JsonUtils.toJson(PhoneParams(getUserName()))
                )
                binding.tvGetCode -> getCode()
                binding.btnLogin -> login()
            }
        }

        /**
         * 切换登录方式：1 显示密码输入，2 显示验证码输入
         */
        private fun switchLoginType(type: Int) {
            // Exactly one input row is visible: password mode shows the password row, the forgot
            // link and the switch-to-code link, and code mode shows the code row and its switch
            // link.
            val binding = mBinding
            loginType = type
            binding.layoutPassword.setVisibleOrGone(type == 1)
            binding.tvForgotPassword.setVisibleOrGone(type == 1)
            binding.tvLoginByCode.setVisibleOrGone(type == 1)
            binding.layoutCode.setVisibleOrGone(type == 2)
            binding.tvSwitchType.setVisibleOrGone(type == 2)
            // Rechecks because the required second field changes. With an 11-digit phone, an empty
            // password and code 1234, the button is enabled in code mode and disabled after
            // switching to password mode.
            checkLoginEnabled()
        }

        /**
         * 获取登录验证码，手机号格式不对时只提示
         */
        private fun getCode() {
            // Only a phone that passes isValidPhone starts the request on the view model via
            // launchUI. The countdown starts later, from the tokenLiveData observer in initData.
            val phone = getUserName()
            if (InputValidator.isValidPhone(phone)) {
                loginViewModel.launchUI { loginViewModel.getCodeCoroutine(phone) }
            }
        }

        /**
         * 先校验手机号和密码/验证码，再校验是否同意协议，最后按登录方式登录
         */
        private fun login() {
            val binding = mBinding
            val phone = getUserName()
            val code = binding.edCode.getTrimmedText()
            // The phone is always validated and the code only in code mode. In password mode the
            // password is not rechecked here; the button was enabled only once it reached six
            // characters.
            if (!InputValidator.isValidPhone(phone) || (loginType == 2 && !InputValidator.isValidCode(code))) {
                return
            }
            // The agreement check comes after input validation, so the toast appears only for
            // otherwise acceptable input.
            if (!binding.ivAgree.isSelected) {
                ResourceUtils.showToastRes(R.string.login_please_agree_agreement)
                return
            }
            // Both modes go through loginRepo.fetchInstallData with an action object holding the
            // view model. The password is passed untrimmed, and the code is passed trimmed.
            if (loginType == 1) {
                loginViewModel.loginRepo.fetchInstallData(
                    LoginByPasswordAction(loginViewModel, phone, binding.edPassword.text.toString())
                )
            } else {
                loginViewModel.loginRepo.fetchInstallData(LoginBySmsAction(loginViewModel, phone, code))
            }
        }
    }

    
    /**
     * 检查登录按钮是否可用
     */
    fun checkLoginEnabled() {
        // Enables the button when the phone has at least 11 characters after
        // CommonUtils.trimAndRemoveSpaces, plus the second field for the mode. In password mode a
        // 5-character password keeps it disabled and 6 enables it. In code mode any non-empty code
        // enables it.
        val loginBinding = mBinding!!
        val phone: String = getUserName()
        val password: String = loginBinding.edPassword.text.toString()
        
        if (phone.isNotEmpty() && (
                CommonUtils.trimAndRemoveSpaces(phone).length
                    >= 11) && !(loginType == 1 && (password.isEmpty() || password.length < 6) ||
                    loginType == 2 && loginBinding.edCode.text.toString().isEmpty())
        ) {
            // 条件都满足，登录按钮可用
            setLoginButtonEnabled(true)
        } else {
            setLoginButtonEnabled(false)
        }
    }
    
    /**
     * 清除输入处理
     */
    fun onClearClick(view: View) {
        // Clearing the password also masks it again and resets the eye icon. The code field is
        // only emptied.
        val id = view.id
        if (id == mBinding!!.ivClearPassword.id) {
            mBinding!!.edPassword.text?.clear()
            setPasswordVisible(false)
        } else if (id == mBinding!!.ivClearCode.id) {
            mBinding!!.edCode.text?.clear()
        }
    }
}
