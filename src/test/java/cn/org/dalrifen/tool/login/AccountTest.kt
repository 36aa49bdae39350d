/*
 * Covers account flows on Robolectric: one-click login from the SIM number, WeChat login and
 * binding, binding a phone by SMS code, replacing a forgotten password by code, and changing or
 * first setting a password. Before each test BackendServer starts, its address goes into MMKV, the
 * user is signed out, LoginState.isRequesting is reset and the router refreshed; after each test
 * the main looper idles, the server stops and the system properties the tests set are cleared.
 * Pages are reached by starting the app, by routes or by the login service, and opened() waits for
 * the intent of one activity class and builds it resumed. Results are read from the current user,
 * AccountEndpoints' record of sent codes, toasts and the page that opens next.
 */
package cn.org.dalrifen.tool.login

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.widget.CheckBox
import app.login.LoginState
import app.user2.UserUtils
import cn.org.dalrifen.module_login.module.login.LoginActivity
import app.util2.JsonUtils
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneActivity
import cn.org.dalrifen.module_login.module.bindphone.BindPhoneParam
import cn.org.dalrifen.module_login.module.code.SendCodeActivity
import cn.org.dalrifen.module_login.module.findpaswrod.FindPassWordActivity
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordActivity
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordParams
import cn.org.dalrifen.module_login.module.newpassword.NewPasswordToInputOriginPassWordActivity
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.tool.fillLogin
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.openLoginPage
import cn.org.dalrifen.tool.settleUntil
import cn.org.dalrifen.tool.signOut
import cn.org.dalrifen.tool.home.MainActivity
import app.router.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.geetest.onelogin.activity.OneLoginActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import cn.org.dalrifen.module_api.login.LoginService
import router.ServiceRouter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AccountEndpoints
import stubs.backend.BackendServer
import java.time.Duration
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/** Jobs 2 to 6 of the account: one-click, WeChat, bind phone, forgotten and changed password. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun backend() {
        // The port property is set to 0 before start, and the address actually used is read back
        // from baseUrl() and stored under api_base_url for the app's requests.
        System.setProperty("backend.port", "0")
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        signOut()
        // Reset before each test so a value left by an earlier test doesn't carry over into this
        // one.
        LoginState.isRequesting = false
        freshRouter()
    }

    @After
    fun stopBackend() {
        // What the last step set going (a login's event, its toasts) ends inside this test.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        // The server stops only after those rounds, and the sign-out follows it.
        settleThenStopBackend()
        signOut()
        // The tests set these properties for the SIM number and the WeChat identity; system
        // properties outlive a single test in the JVM, so they are removed here.
        for (p in listOf("onelogin.number", "wechat.openid", "wechat.unionid", "wechat.nickname")) System.clearProperty(p)
    }

    /** The page of type the app opened last (by route or by intent), built and resumed. */
    private fun <T : Activity> opened(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        // Each round drains the started intents and keeps the last one for type, so intents for
        // other pages are dropped along the way.
        val intent = settleUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == type.name }
        } ?: throw AssertionError("${type.simpleName} did not open: ${latestToast()}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun startMain(): MainActivity {
        val splash = launchAgreed()
        // The splash's next started intent is built as MainActivity without checking which class
        // it names.
        val next = settleUntil { shadowOf(splash).nextStartedActivity }!!
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * Non-null only once the signed-in user has this phone, so a user still signed in from an
     * earlier step isn't taken as the result.
     */
    private fun loggedIn(phone: String) = settleUntil { UserUtils.currentUser?.takeIf { it.phone == phone } }

    /**
     * Ticks the first CheckBox on the auth page; the WeChat test shows that login goes on only
     * after it is ticked.
     */
    private fun tick(page: OneLoginActivity) = findAll(page.window.decorView).filterIsInstance<CheckBox>().first().performClick()

    /**
     * Flattens the view tree in pre-order, root first, so first {} picks the earliest view in
     * layout order.
     */
    private fun findAll(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else emptyList()

    @Test
    fun oneClickLoginWithTheSimNumber() {
        // The number set here is the phone the one-click login is then expected to sign in with.
        System.setProperty("onelogin.number", "13700137000")
        startMain()
        val auth = opened(OneLoginActivity::class.java)
        tick(auth)
        // The first Button in the tree is taken as the one-click login button.
        findAll(auth.window.decorView).first { it is android.widget.Button }.performClick()
        assertEquals("王护士", loggedIn("13700137000")?.nickName)
    }

    @Test
    fun theAuthPageOffersGuestAndAnotherNumber() {
        System.setProperty("onelogin.number", "13700137000")
        val main = startMain()
        val auth = opened(OneLoginActivity::class.java)
        // The guest option closes the auth page; the login service then opens it again, and the
        // other-number option leads to the password login page while nobody is signed in.
        auth.findViewById<View>(R.id.tvGust).performClick()
        assertTrue(auth.isFinishing)
        ServiceRouter.getInstance().getService(LoginService::class.java).requestLogin(main, null)
        opened(OneLoginActivity::class.java).findViewById<View>(R.id.mobile).performClick()
        opened(LoginActivity::class.java)
        assertNull(UserUtils.currentUser)
    }

    @Test
    fun weChatLoginFromTheAuthPage() {
        System.setProperty("onelogin.number", "13700137000")
        // The WeChat ids belong to an existing account, which logs in with a phone other than the
        // SIM number set above.
        System.setProperty("wechat.openid", "wx-open-10002")
        System.setProperty("wechat.unionid", "wx-union-10002")
        System.setProperty("wechat.nickname", "李红")
        startMain()
        val auth = opened(OneLoginActivity::class.java)
        auth.findViewById<View>(R.id.wechat).performClick()
        // Before the agreement box is ticked, the WeChat button only shows the agreement toast.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", settleUntil { latestToast() })
        tick(auth)
        auth.findViewById<View>(R.id.wechat).performClick()
        assertEquals(10002L, loggedIn("13900139000")?.uid)
    }

    @Test
    fun aNewWeChatAccountBindsTheSimNumberInOneClick() {
        System.setProperty("onelogin.number", "13800138000")
        // An openid unknown to the server makes WeChat login open a second auth page to bind the
        // SIM number.
        System.setProperty("wechat.openid", "wx-open-new")
        System.setProperty("wechat.unionid", "wx-union-new")
        System.setProperty("wechat.nickname", "新用户")
        startMain()
        val auth = opened(OneLoginActivity::class.java)
        tick(auth)
        auth.findViewById<View>(R.id.wechat).performClick()
        // The bind page is a second OneLoginActivity, found as the latest one started.
        val bindPage = opened(OneLoginActivity::class.java)
        tick(bindPage)
        findAll(bindPage.window.decorView).first { it is android.widget.Button }.performClick()
        val user = loggedIn("13800138000")
        // The SIM number belongs to an existing account, so binding attaches the new openid to
        // that account.
        assertEquals(10001L, user?.uid)
        assertEquals("wx-open-new", user?.openid)
    }

    @Test
    fun bindAPhoneWithAnSmsCodeAfterWeChat() {
        launchAgreed()
        // Routes straight to the bind page with the WeChat name and ids serialized as its
        // parameter.
        RouteNavigator.navigate("/login/login_bindPhone", JsonUtils.toJson(BindPhoneParam("新用户", "wx-open-9", "wx-union-9")))
        val page = opened(BindPhoneActivity::class.java)
        page.binding.etPhone.setText("13600136000")
        page.binding.tvGetCode.performClick()
        // The code is read from the server's record of codes sent to this phone.
        val code = settleUntil { AccountEndpoints.sentCode("13600136000") }!!
        // After sending, buttonEnabled goes false, and the test waits for that before going on.
        assertNotNull(settleUntil { page.viewModel.buttonEnabled.value?.takeIf { !it } })
        page.binding.etCode.setText(code)
        page.binding.tvLogin.performClick()
        // Login before the agreement toggle yields only the agreement toast; takeIf skips any
        // other toast shown meanwhile.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", settleUntil { latestToast()?.takeIf { it.startsWith("请先") } })
        page.binding.tvToggle.performClick()
        page.binding.tvLogin.performClick()
        val user = loggedIn("13600136000")
        assertEquals("wx-open-9", user?.openid)
        assertEquals("新用户", user?.weChatNickName)
        // A successful bind finishes the page.
        assertNotNull(settleUntil { page.isFinishing.takeIf { it } })
    }

    @Test
    fun aForgottenPasswordIsReplacedBySmsCode() {
        launchAgreed()
        val login = openLoginPage()
        login.mBinding.edUserName.setText("13800138000")
        // The login page's mode is switched before forgot-password is tapped.
        login.mBinding.tvSwitchType.performClick()
        login.mBinding.tvForgotPassword.performClick()
        val find = opened(FindPassWordActivity::class.java)
        find.mBinding.btnNext.performClick()
        val send = opened(SendCodeActivity::class.java)
        // The code is read from the server's record for this phone as soon as the send-code page
        // is built.
        val code = AccountEndpoints.sentCode("13800138000")!!
        // Each digit is replaced by a different one, 0 by 1 and any other by 0, so the code is
        // wrong in every position; for example 4807 is entered as 0010.
        send.codeInputs.forEachIndexed { i, input -> input.setText(if (code[i] == '0') "1" else "0") }
        send.mBinding.tvNext.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "验证码错误或已过期" } })
        // Each input box then takes one digit of the real code.
        send.codeInputs.forEachIndexed { i, input -> input.setText(code.substring(i, i + 1)) }
        send.mBinding.tvNext.performClick()
        val newPassword = opened(NewPasswordActivity::class.java)
        newPassword.binding!!.etPassword.setText("renewed1")
        newPassword.binding!!.etConfirmPassword.setText("renewed1")
        newPassword.binding!!.submitButton.performClick()
        opened(LoginActivity::class.java)

        // The old password must now be refused.
        fillLogin("13800138000", "abc12345").mBinding.btnLogin.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "账号或密码错误" } })
        // The new password signs in to the same account.
        assertEquals(10001L, loginThroughApp("13800138000", "renewed1").uid)
    }

    @Test
    fun theSignedInUserChangesThePassword() {
        loginThroughApp("13900139000", "qwe67890")
        // The route is built with the application as context, as the app does from its settings.
        ARouter.getInstance().build("/login/login_modifyPasswordOriginPassword").navigation(RuntimeEnvironment.getApplication())
        val origin = opened(NewPasswordToInputOriginPassWordActivity::class.java)
        origin.binding.passwordInput.setText("wrong999")
        origin.binding.confirmText.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "原密码错误" } })
        origin.binding.passwordInput.setText("qwe67890")
        origin.binding.confirmText.performClick()
        val newPassword = opened(NewPasswordActivity::class.java)
        newPassword.binding!!.etPassword.setText("changed1")
        newPassword.binding!!.etConfirmPassword.setText("changed2")
        // A confirmation that differs from the password is refused with the mismatch toast.
        newPassword.binding!!.submitButton.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "两次输入的密码不一致" } })
        newPassword.binding!!.etConfirmPassword.setText("changed1")
        newPassword.binding!!.submitButton.performClick()
        // Success returns to a page whose class name ends with AccountSettingActivity; only the
        // suffix of the name is compared.
        assertNotNull(settleUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .lastOrNull { it.component?.className?.endsWith(".AccountSettingActivity") == true }
        })
        // The changed password signs in to the same account.
        assertEquals(10002L, loginThroughApp("13900139000", "changed1").uid)
    }

    @Test
    fun aUserWithoutPasswordSetsOne() {
        // This account starts with settedPassword false, which the set-password flow below turns
        // true.
        assertEquals(false, loginThroughApp("13700137000").settedPassword)
        // The new-password page is opened in its set-password mode through the type field of its
        // parameters.
        RouteNavigator.navigate("/login/login_newPassword", JsonUtils.toJson(NewPasswordParams(type = "设置密码")))
        val page = opened(NewPasswordActivity::class.java)
        page.binding!!.etPassword.setText("setnew12")
        page.binding!!.etConfirmPassword.setText("setnew12")
        page.binding!!.submitButton.performClick()
        assertNotNull(settleUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .lastOrNull { it.component?.className?.endsWith(".AccountSettingActivity") == true }
        })
        // The current user reflects the change without signing in again.
        assertEquals(true, UserUtils.currentUser?.settedPassword)
        assertEquals(10003L, loginThroughApp("13700137000", "setnew12").uid)
    }
}
