package cn.org.dalrifen.tool

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.module_login.module.login.LoginActivity
import device.DeviceInfo
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AccountEndpoints
import stubs.backend.BackendServer
import app.retrofit.RetrofitClient
import okhttp3.OkHttpClient
import java.time.Duration

/**
 * Logs a user of stubs/backend/data.json ("accountUsers") in through the app's own login page, as
 * a user does: opens /login/login_main, types the phone and the password (or, with password null,
 * taps "get code" and types the code the backend stand-in sent), ticks the agreement and taps
 * login. Returns the user once the app has stored it (UserUtils.currentUser, the token the app
 * sends from then on). Needs the backend stand-in running with MMKV "api_base_url" pointing at it;
 * starts the app (launchAgreed) first when it has not started yet, and points ARouter at this test's
 * application (freshRouter). The signed-in user lives in static fields that outlast the test: call
 * signOut() in @After, or a later test starts signed in.
 *
 * e.g. loginThroughApp("13800138000", "abc12345"), or loginThroughApp("13900139000") by SMS code.
 */
internal fun loginThroughApp(phone: String, password: String? = null): UserBean {
    val page = fillLogin(phone, password)
    page.mBinding.btnLogin.performClick()
    val user = settleUntil { UserUtils.currentUser?.takeIf { it.phone == phone && page.isFinishing } }
    return user ?: throw AssertionError("login of $phone failed: ${latestToast()}")
}

/** Opens the login page by its route and fills it in, agreement ticked, up to the tap on login. */
internal fun fillLogin(phone: String, password: String?): LoginActivity {
    if (GlobalContext.getOrNull() == null) launchAgreed()
    freshRouter()
    val page = openLoginPage()
    val binding = page.mBinding!!
    binding.edUserName.setText(phone)
    if (password != null) {
        binding.tvSwitchType.performClick()
        binding.edPassword.setText(password)
    } else {
        val before = AccountEndpoints.sentCode(phone)
        binding.tvGetCode.performClick()
        val code = settleUntil { AccountEndpoints.sentCode(phone)?.takeIf { it != before } }
            ?: throw AssertionError("no SMS code for $phone: ${latestToast()}")
        // Until the page has the answer (its countdown starts), its "code sent" toast could still
        // come after, and cancel, the toast of the login tapped next.
        settleUntil { binding.tvGetCode.takeIf { !it.isEnabled } }
        binding.edCode.setText(code)
    }
    if (!binding.ivAgree.isSelected) binding.ivAgree.performClick()
    return page
}

/**
 * Ends a test: lets the calls the app set going answer, and their results run on the main thread,
 * while the backend still runs, then stops the backend. A result left over would reach the main
 * thread after the test, while Robolectric makes the next test's application.
 */
internal fun settleThenStopBackend() {
    val client = RetrofitClient.getInstance().retrofit?.callFactory() as? OkHttpClient
    for (i in 0 until 40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if ((client?.dispatcher?.runningCallsCount() ?: 0) == 0) break
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    BackendServer.stop()
    // The pages the test leaves open stop taking the app's events: on a later test's login they
    // would reload through this stopped backend, or act (collect, close) in that test.
    val bus = EventBus.getDefault()
    val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
    (subscribers.get(bus) as Map<*, *>).keys.filter { it is Activity || it is Fragment }.forEach { bus.unregister(it) }
}

/** The login page, opened by its route /login/login_main. */
internal fun openLoginPage(): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    ARouter.getInstance().build("/login/login_main").navigation(app)
    val intent = generateSequence { shadowOf(app).nextStartedActivity }
        .last { it.component?.className == LoginActivity::class.java.name }
    return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
}

/** Lets the network threads answer and the main thread take their results, until found gives a value. */
internal fun <T> settleUntil(found: () -> T?): T? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        found()?.let { return it }
        Thread.sleep(30)
    }
    return null
}

/** The text of the latest toast (the app's toasts show their text in a view of their own style). */
internal fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    fun textIn(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textIn(v.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: textIn(toast.view)
}

/**
 * ARouter keeps, from one test to the next, the application of its first set-up (which its
 * context-less navigation starts pages from) and the providers it made (LoginServiceImpl with its
 * view model of an earlier test's Koin): point it at this test's application and drop them.
 */
internal fun freshRouter() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Forgets the signed-in user the app keeps in static fields (UserUtils, DeviceInfo). */
internal fun signOut() {
    UserUtils.currentUser = null
    DeviceInfo.token = null
    DeviceInfo.userId = null
}
