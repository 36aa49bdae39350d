package cn.org.dalrifen.tool.appwide

import cn.org.dalrifen.tool.settleThenStopBackend

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.activity.ActivityStack
import app.login.LoginState
import app.util2.AesCipher
import cn.org.dalrifen.tool.freshRouter
import cn.org.dalrifen.tool.home.MainActivity
import cn.org.dalrifen.tool.launchAgreed
import cn.org.dalrifen.tool.signOut
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the backend stand-in and points the app at it, signed out. */
internal fun startBackend() {
    System.setProperty("backend.port", "0")
    BackendServer.start()
    MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
    signOut()
    LoginState.isRequesting = false
    // The app's own list of open pages is static: forget those of earlier tests' applications.
    ActivityStack.stack.clear()
}

/** Signs out and lets the main thread's pending work run, then stops the stand-in. */
internal fun stopBackend() {
    signOut()
    repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
    settleThenStopBackend()
}

internal val app: Application get() = RuntimeEnvironment.getApplication()


/** The activities started since the last call, by class name. */
internal fun started(): List<String> =
    generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

/** The last started intent for type, or null. */
internal fun <T : Activity> startedIntent(type: Class<T>): Intent? =
    generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == type.name }

/**
 * An app link as the app's scheme carries it: the route ("drug_main" for /drug/drug_main, with
 * "?rk=" parameters) sealed with the app's cipher after a five-character prefix.
 */
internal fun appLink(route: String): String =
    "demo://tool.example/app/" + AesCipher.instance.encrypt(AesCipher.key, route)
