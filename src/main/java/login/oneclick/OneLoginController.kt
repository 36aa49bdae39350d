/*
 * Drives the OneLogin one-click authorization page through loginListener. When the auth activity
 * opens, the listener sends a page-view event and makes the status bar transparent. On success it
 * stores the process id, token and auth code and posts a task to the main thread. Button clicks go
 * to the caller's AuthCallback. The callback and the auth activity are held through
 * WeakReferences, so events stop reaching them once they are collected. On most failures
 * releaseAuthPage clears the activity reference and removes the SDK listener, after which privacy
 * links no longer open.
 */
package login.oneclick

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.listener3.BitmapPostTask
import router.ServiceRouter
import app.util2.ToolLog
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class OneLoginController(context: Application, callback: AuthCallback?, pageType: Int?) {
    /**
     * Posts the success task to the main thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by onResult on status 200. authCode is "" when the response carries no authcode.
     */
    var authCode: String = ""
    var token: String = ""
    var processId: String = ""
    val appContext: Application = context
    var callback: WeakReference<AuthCallback?>? = WeakReference(callback)
    var currentActivity: WeakReference<Activity>? = null
    var viewConfigs: AuthViewConfigs? = null
    /**
     * 0 selects the one-click login page name in trackPageView; any other value, including null,
     * selects the phone-binding page name.
     */
    var pageType: Int? = pageType

    val loginListener = object : AbstractOneLoginListener() {
        override fun onAuthActivityCreate(activity: Activity) {
            ToolLog.logInfoWithTag("Geetest_OneLogin", "当前弹起授权页面:${activity.javaClass.simpleName}")
            trackPageView()
            currentActivity = WeakReference(activity)
            val window = activity.window
            // Stays "" when the reflective lookup fails, which is treated as not EMUI 3.1.
            var mSystemVersion: String? = ""
            try {
                // android.os.SystemProperties is not public API, so it is reached through
                // reflection, and any exception is swallowed.
                @SuppressLint("PrivateApi") val c = Class.forName("android.os.SystemProperties")
                val mGet = c.getDeclaredMethod("get", String::class.java)
                mSystemVersion = mGet.invoke(c, "ro.build.version.emui") as String?
            } catch (e: Exception) {
            }

            // EMUI 3.1 上不清除半透明状态栏标志
            if ("EmotionUI_3.1" != mSystemVersion) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // Needed for statusBarColor to apply. Together with the layout flags below, it lets
            // the page draw under a transparent status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            // The light status bar flag exists only from API 23, so older versions get just the
            // layout flags.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            } else {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        }

        override fun onResult(jsonObject: JSONObject) {
            try {
                // getInt and getString throw JSONException when a key is missing, which sends the
                // response to the catch branch.
                if (jsonObject.getInt("status") == 200) {
                    processId = jsonObject.getString("process_id")
                    token = jsonObject.getString("token")
                    // optString gives "" when authcode is absent, unlike the getString calls
                    // above.
                    authCode = jsonObject.optString("authcode")
                    mainHandler.post(BitmapPostTask(this@OneLoginController, 9))
                } else {
                    val errCode = jsonObject.getString("errorCode")
                    // These two codes release the listener without calling onFailure or dismissing
                    // the activity.
                    if ("-20301" == errCode) {
                        releaseAuthPage(this@OneLoginController)
                        ToolLog.logInfoWithTag("Geetest_OneLogin", "关闭授权页面")
                    } else if ("-20302" == errCode) {
                        releaseAuthPage(this@OneLoginController)
                        ToolLog.logInfoWithTag("Geetest_OneLogin", "关闭授权页面")
                    } else if ("-20303" == errCode) {
                        // This code is only logged; the listener and the activity reference stay
                        // in place.
                        ToolLog.logInfoWithTag("Geetest_OneLogin", "用户点击切换账号")
                    } else {
                        // Any other code reports failure to the caller, releases the listener and
                        // closes the auth activity.
                        this@OneLoginController.callback?.get()?.onFailure("取号失败")
                        ToolLog.logInfoWithTag("Geetest_OneLogin", "取号失败:$jsonObject")
                        releaseAuthPage(this@OneLoginController)
                        OneLoginHelper.with().dismissAuthActivity()
                    }
                }
            } catch (ex: JSONException) {
                // A malformed response is handled like an unknown error code, but onFailure is not
                // called.
                ToolLog.logInfoWithTag("Geetest_OneLogin", "取号失败:$jsonObject")
                releaseAuthPage(this@OneLoginController)
                OneLoginHelper.with().dismissAuthActivity()
            }
        }

        override fun onLoginButtonClick() {
            ToolLog.logInfoWithTag("Geetest_OneLogin", "当前点击了登录按钮")
            this@OneLoginController.callback?.get()?.onLoginClick()
        }

        override fun onSwitchButtonClick() {
            this@OneLoginController.callback?.get()?.onSwitchAccount()
        }

        override fun onPrivacyClick(name: String, url: String) {
            // The auth activity is the context for the H5 page. After releaseAuthPage, or once the
            // activity is collected, the click does nothing.
            currentActivity?.get()?.let {
                val h5Param = H5Param(url, name)
                ServiceRouter.getInstance().getService(IH5Service::class.java)
                    .start(it, h5Param)
            }
        }
    }

    private fun trackPageView() {
        val props = HashMap<String, Any?>()
        props["\$screen_name"] = when(this.pageType) {
            0 -> "登录-一键登录页"
            else -> "登录-一键绑定手机号页"
        }

        val jsonObject: JSONObject? = JSONObject()
        if (!props.isEmpty()) {
            val it: Iterator<*> = props.entries.iterator()
            while (it.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                val entry = it.next() as Map.Entry<String, Any?>?
                try {
                    // Null values are sent as empty strings.
                    jsonObject?.put(entry?.key, if(entry?.value == null) "" else entry.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val abstractService = SensorsDataAPI.sharedInstance()
        // Sent to Sensors Analytics as the $AppViewScreen event with the chosen $screen_name.
        abstractService.track("\$AppViewScreen", jsonObject)
    }

    private fun releaseAuthPage(oneLoginController: OneLoginController?) {
        // With a null controller, only the SDK listener is removed.
        oneLoginController?.currentActivity = null
        OneLoginHelper.with().removeOneLoginListener()
    }

}
