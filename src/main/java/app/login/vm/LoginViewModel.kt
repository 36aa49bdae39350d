/*
 * Drives a phone-number one-click login through the OneLogin SDK, with a WeChat authorization
 * fallback, and reports each outcome to LoginTracker. requestOnelogin creates or reuses a
 * OneLoginController built with oneLoginListener, styles the SDK auth page for the requested page
 * type and asks for a token. The SDK's outcome lands in oneLoginListener. On success it fetches
 * install data and then runs oneLoginCoroutine for page type 0, or oneBindCoroutine2 otherwise.
 * Closing the page starts WeChat auth instead. loginType is shared state that is set before each
 * flow, so later reportLoginResult calls carry the matching label.
 */
package app.login.vm

import android.app.Application
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.click.dispatch.ClickDispatcher
import app.listener2.DispatchClickListener
import app.listener2.ViewClickListener
import app.listener3.ItemActionHandler
import app.livedata.EventLiveData
import app.router.RouteNavigator
import router.ServiceRouter
import app.text.WebLinks
import app.track.LoginTracker
import app.transfer.TransferCallback
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util2.JsonUtils
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.FailBean
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_api.share.callback.IShareService
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import java.lang.ref.Reference
import kotlinx.coroutines.launch
import login.oneclick.AuthCallback
import login.oneclick.AuthViewConfigs
import login.oneclick.OneLoginController
import login.repository.LoginRepository

class LoginViewModel(
    private val app: Application,
    val loginRepo: LoginRepository,
) : BaseViewModel() {
    /**
     * Read by the bind flow. It is serialized into the bind-phone route and passed field by field
     * by oneBindCoroutine2, which stops with a toast if it is null.
     */
    var bindPhoneParam: BindPhoneParam? = null
    val tokenLiveData = EventLiveData<BaseResult<String>>()
    var loginType: String? = null
    /**
     * Set only when the user taps the login button on the auth page. onFailure reports a tracked
     * failure only while this flag is set, then clears it, so failures without a prior tap are not
     * tracked.
     */
    private var awaitingBindPhone = false
    var oneLoginListener: AuthCallback? = null
    var oneLoginSession: OneLoginController? = null
    /**
     * Stored by requestOnelogin from its onSuccess argument; each call replaces it, including with
     * null.
     */
    var pendingAction: Reference<() -> Unit>? = null
    /**
     * Callbacks for the WeChat authorization started by startWechatLogin. onFailure passes the
     * returned code, message and openId into a LoginByWxAction, which fetchInstallData receives.
     */
    var wxAuthCallback = object : TransferCallback {
        override fun onStart() {
            ResourceUtils.showToastRes(R.string.login_wx_login_fail)
        }

        override fun onFailure(code: String, message: String, openId: String) {
            loginRepo.fetchInstallData(
                LoginByWxAction(
                    this@LoginViewModel,
                    code,
                    message,
                    openId,
                ),
            )
        }

        override fun onCancel() {
            ResourceUtils.showToastRes(R.string.login_wx_login_cancel)
        }
    }

    init {
        oneLoginListener = object : AuthCallback {
            override fun onSwitchAccount() {
                RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(bindPhoneParam))
            }

            override fun onLoginClick() {
                awaitingBindPhone = true
            }

            // In every case this reopens the main login screen and resets the tap flag.
            override fun onFailure(msg: String) {
                if (awaitingBindPhone) {
                    reportLoginResult(null, 0, msg)
                }
                ServiceRouter.getInstance()
                    .getService(LoginService::class.java)
                    .startActivity("/login/login_main", null)
                awaitingBindPhone = false
            }

            override fun onSuccess(processId: String, token: String, authCode: String) {
                // Page type 0 is the plain one-click login; any other value, including null, takes
                // the bind-phone path. Both paths first wait for install data and pass it on as
                // the invitation body.
                if (oneLoginSession?.pageType == 0) {
                    loginType = "手机号一键登录"
                    loginRepo.fetchInstallData { installBody ->
                        launchResult {
                            oneLoginCoroutine(this@LoginViewModel, authCode, processId, token, installBody)
                        }
                    }
                } else {
                    loginRepo.fetchInstallData { installBody ->
                        launchUI {
                            oneBindCoroutine2(this@LoginViewModel, authCode, processId, token, installBody)
                        }
                    }
                }
            }

            // Closing the one-click page falls back to WeChat authorization, which also relabels
            // loginType.
            override fun onClose() {
                startWechatLogin()
            }

            override fun onBindPhone() {
                ServiceRouter.getInstance()
                    .getService(LoginService::class.java)
                    .startActivity("/login/login_main", null)
            }
        }
    }

    /**
     * loginType and pageType are set before the coroutine reads them. For example, pageType = 1
     * labels the flow with the same label startWechatLogin uses and builds fresh AuthViewConfigs
     * and the bind-phone theme. pageType = 0 adds the extra entry row and uses the default theme.
     */
    fun requestOnelogin(onSuccess: Reference<() -> Unit>? = null, pageType: Int? = 0) {
        loginType = if (pageType == 0) "手机号一键登录" else "微信登录"
        pendingAction = onSuccess
        // The controller is created once per view model and reused; later calls only update its
        // pageType. If oneLoginListener is null, no controller exists and the coroutine below
        // returns without requesting a token.
        if (oneLoginSession == null) {
            oneLoginSession = oneLoginListener?.let { OneLoginController(app, it, pageType) }
        }
        oneLoginSession?.pageType = pageType

        viewModelScope.launch {
            val helper = oneLoginSession ?: return@launch
            // Any page type other than 1, null included, registers the extra login entries on the
            // SDK page. Page type 1 instead gets a new AuthViewConfigs on every call.
            if (helper.pageType != 1) {
                // Extra login entries shown on the one-click login page
                val group = LayoutInflater.from(helper.appContext)
                    .inflate(R.layout.login_onelogin_layout_other_login, null) as ConstraintLayout
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                )
                params.setMargins(0, ViewUtils.dpToPx(470), 0, 0)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                group.layoutParams = params
                // Each entry's listener wraps the same controller with a distinct number: 12, 13
                // or 14.
                group.findViewById<View>(R.id.wechat).setOnClickListener(ViewClickListener(helper, 12))
                group.findViewById<View>(R.id.mobile).setOnClickListener(DispatchClickListener(helper, 13))
                group.findViewById<View>(R.id.tvGust).setOnClickListener(ClickDispatcher(helper, 14))
                OneLoginHelper.with().addOneLoginRegisterViewConfig(
                    "title_button",
                    AuthRegisterViewConfig.Builder()
                        .setView(group)
                        .setRootViewId(0)
                        .setCustomInterface(ItemActionHandler.NULL_MAPPER)
                        .build(),
                )
            } else {
                helper.viewConfigs = AuthViewConfigs(helper.appContext)
            }
            val configs = helper.viewConfigs
            // The bind-phone theme applies only when page type is 1 and viewConfigs is non-null;
            // otherwise the default theme below is used. The bind theme takes its vertical offsets
            // from the AuthViewConfigs margins, while the default theme hard-codes them (number at
            // 155, privacy at 230, button at 330).
            val builderConfig = if (helper.pageType == 1 && configs != null) {
                // run lets context and the margin values resolve on configs.
                configs.run {
                    OneLoginThemeConfig.Builder()
                        .setStatusBar(Color.WHITE, Color.WHITE, false)
                        .setLogBtnLoadingView("", 0, 0, 0)
                        .setAuthBGImgPath("login_one_login_bind_phone_bg")
                        .setAuthNavReturnImgView("common_back_icon", 11, 19, false, 12, 10)
                        .setLogoImgView("common_app_icon", 64, 64, true, 76, 0, 0)
                        .setNumberView(ContextCompat.getColor(context, R.color.black), 24, subtitleTopMargin, 0, 115)
                        .setSwitchView(context.getString(R.string.login_switch_mobile), ContextCompat.getColor(context, R.color.white), 14, false, subtitleTopMargin, 0, 260)
                        .setSwitchViewLayout("login_bind_phone_change_phone_bg", 88, 30)
                        .setLogBtnTextView(context.getString(R.string.login_bind_and_login), ContextCompat.getColor(context, R.color.white), 18)
                        .setPrivacyCheckBox("common_agreement_unselected", "common_agreement_selected", false, 13, 13, 3)
                        .setPrivacyClauseView(ContextCompat.getColor(context, R.color.color99), ContextCompat.getColor(context, R.color.color_003A6F), 12)
                        .setPrivacyClauseText(context.getString(R.string.common_onelogin_user_agreement_term), WebLinks.userAgreementUrl(), context.getString(R.string.common_privacy_des), WebLinks.privacyPolicyUrl(), null, null)
                        .setPrivacyTextView(context.getString(R.string.login_use_phone_show_des), "和", "以及", "")
                        .setPrivacyUnCheckedToastText(context.getString(R.string.login_please_agree_agreement))
                        .setPrivacyAddFrenchQuotes(true)
                        .setPrivacyLayout(305, switchTopMargin, 0, 0, false)
                        .setLogBtnLayout("login_onelogin_login_button", "login_onelogin_login_button", 319, 45, buttonTopMargin, 0, 0)
                        .setLogBtnDisableIfUnChecked(false)
                        .setSloganView(ContextCompat.getColor(context, R.color.color99), 0, 0, 0, 0)
                        .setAuthNavTextView("", -11111, 17, false, "服务条款", -111111, 17)
                        .build()
                }
            } else {
                OneLoginThemeConfig.Builder()
                    .setStatusBar(Color.WHITE, Color.WHITE, true)
                    .setAuthBGImgPath("login_main_bingjing")
                    .setAuthNavReturnImgView("common_back_icon", 40, 40, true, 8)
                    .setLogoImgView("common_app_icon", 64, 64, false, 76, 0, 0)
                    .setNumberView(ContextCompat.getColor(helper.appContext, R.color.black), 24, 155, 0, 0)
                    .setLogBtnTextView(helper.appContext.getString(R.string.login_go_login), ContextCompat.getColor(helper.appContext, R.color.white), 18)
                    .setAuthNavReturnImgView("login_title_close", 17, 17, false, 12, 10)
                    .setAuthNavTextView("", -11111, 17, false, "服务条款", -111111, 17)
                    .setLogBtnDisableIfUnChecked(false)
                    .setSwitchView("", 0, 0, true, 0, 0, 0)
                    .setPrivacyCheckBox("common_agreement_unselected", "common_agreement_selected", false, 14, 14, 0)
                    .setSloganView(ContextCompat.getColor(helper.appContext, R.color.color99), 14, 399, 0, 0)
                    .setLogBtnLayout("login_onelogin_login_button", "login_onelogin_login_button", 318, 48, 330, 0, 0)
                    .setPrivacyLayout(305, 230, 0, 0, false)
                    .setPrivacyClauseView(ContextCompat.getColor(helper.appContext, R.color.color99), ContextCompat.getColor(helper.appContext, R.color.color_003A6F), 12)
                    .setPrivacyClauseText(helper.appContext.getString(R.string.common_onelogin_user_agreement_term), WebLinks.userAgreementUrl(), helper.appContext.getString(R.string.common_privacy_des), WebLinks.privacyPolicyUrl(), null, null)
                    .setPrivacyTextView(helper.appContext.getString(R.string.login_use_phone_show_des), "和", "以及", "")
                    .setPrivacyUnCheckedToastText(helper.appContext.getString(R.string.login_please_agree_agreement))
                    .setPrivacyAddFrenchQuotes(true)
                    .build()
            }
            // Hands the built theme and the controller's loginListener to the SDK. The outcome is
            // delivered to that listener rather than returned from this call.
            OneLoginHelper.with().requestToken(builderConfig, helper.loginListener)
        }
    }

    /**
     * isSuccess counts as success only when it equals 1, so 0 or any other value is a failure. A
     * null code or a null loginType is sent as an empty string.
     */
    fun reportLoginResult(loginResultType: String?, isSuccess: Int, code: String?) {
        LoginTracker.onLoginResult(loginResultType, isSuccess == 1, code.orEmpty(), loginType.orEmpty())
    }

    /**
     * The label is set before auth starts, so reports from the WeChat path carry it.
     */
    private fun startWechatLogin() {
        loginType = "微信登录"
        ServiceRouter.getInstance().getService(IShareService::class.java).wxAuth(wxAuthCallback)
    }

    /**
     * The success report goes out right after loginSuccessCoroutine is launched. It uses the
     * user's bpLoginOrSignUpDesc, or null when the user is null.
     */
    fun handleLoginSuccess(user: UserBean?) {
        launchResult {
            loginSuccessCoroutine(user)
        }
        reportLoginResult(user?.bpLoginOrSignUpDesc, 1, "")
    }

    /**
     * Shows the error, then reports a failure with a fixed result-type label and the error's
     * message as the code.
     */
    fun handleLoginFailure(error: FailBean) {
        showError(error)
        reportLoginResult("登录", 0, error.msg)
    }
}
