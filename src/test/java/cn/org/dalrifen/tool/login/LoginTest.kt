/*
 * Drives the login screen under Robolectric against a stub backend that is started before each
 * test. The tests check what a password or SMS-code login leaves behind and which inputs are
 * refused. Each test begins and ends signed out. The stub's base URL is written to MMKV before any
 * request, so the app talks to the stub.
 */
package cn.org.dalrifen.tool.login

import cn.org.dalrifen.tool.settleThenStopBackend

import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.tool.loginThroughApp
import cn.org.dalrifen.tool.settleUntil
import cn.org.dalrifen.tool.signOut
import cn.org.dalrifen.tool.fillLogin
import cn.org.dalrifen.tool.latestToast
import com.tencent.mmkv.MMKV
import device.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Log in on LoginActivity by phone and password, or by SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun backend() {
        // Set before BackendServer.start() so it is in place when the server comes up; port 0 is
        // the socket convention for any free port, so the URL below is read back from the server.
        System.setProperty("backend.port", "0")
        BackendServer.start()
        // The api_base_url entry overrides the app's configured host; the domain-switch test shows
        // the app falls back to its own host once this entry is empty.
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        signOut()
    }

    @After
    fun stopBackend() {
        settleThenStopBackend()
        signOut()
    }

    @Test
    fun loginByPasswordStoresTheUser() {
        val user = loginThroughApp("13800138000", "abc12345")
        assertEquals(10001L, user.uid)
        assertEquals("张医生", user.nickName)
        assertEquals(user.access_token, DeviceInfo.token)
        // -1 as the default tells a missing entry apart from the stored uid.
        assertEquals(10001L, MMKV.defaultMMKV()!!.decodeLong("key_login_userinfo", -1L))
        assertEquals("北京协和医院", ToolDatabase.getInstance().journalDao.queryByUid(10001L)?.hospital)
    }

    @Test
    fun loginBySmsCodeStoresTheUser() {
        val user = loginThroughApp("13900139000")
        assertEquals(10002L, user.uid)
        assertEquals("李药师", user.nickName)
        assertEquals(10002L, DeviceInfo.userId)
    }

    @Test
    fun aWrongPasswordOrCodeOrNoAgreementIsRefused() {
        val wrongPassword = fillLogin("13800138000", "abc99999")
        wrongPassword.mBinding.btnLogin.performClick()
        // takeIf passes only a toast containing the error word, so settleUntil waits past any
        // earlier toast and returns the matching text.
        assertEquals("账号或密码错误", settleUntil { latestToast()?.takeIf { it.contains("错误") } })
        assertFalse(wrongPassword.isFinishing)
        assertNull(UserUtils.currentUser)

        val page = fillLogin("13900139000", null)
        val code = page.mBinding.edCode.text.toString()
        page.mBinding.edCode.setText("")
        page.mBinding.btnLogin.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "请输入验证码" } })
        // Picks a code that cannot equal the one filled in: 000000 becomes 111111, anything else
        // becomes 000000.
        page.mBinding.edCode.setText(if (code == "000000") "111111" else "000000")
        page.mBinding.btnLogin.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it.contains("验证码错误") } })
        assertNull(UserUtils.currentUser)

        // The attempts above were refused for the code, not the agreement, so the page had it
        // accepted; this click takes the tick away.
        page.mBinding.ivAgree.performClick()
        page.mBinding.btnLogin.performClick()
        assertNotNull(settleUntil { latestToast()?.takeIf { it == "请先阅读并同意用户协议和隐私政策" } })
    }
}
