/*
 * Handles WeChat open-SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. A ShowMessageFromWX request
 * carries JSON in extInfo, parsed into WXEntryBean. If the user has accepted the policy, routeUrl
 * is navigated in place when MainActivity is on ActivityStack; otherwise MainActivity is started
 * with the bean. Without acceptance, OverActivity is started instead. Responses go to
 * SSDKWXEntryActivity, and a receiver registered in onCreate and removed in onDestroy re-registers
 * appId on WeChat's refresh broadcast.
 */
package cn.org.dalrifen.tool.wxapi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import app.base.BaseApplication
import app.policy.PolicyStore
import app.router.RouteNavigator
import app.util2.JsonUtils
import app.util2.ToolLog.logDebug
import app.util2.ToolLog.enabled as logEnable
import cn.org.dalrifen.tool.home.MainActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.activity.ActivityStack

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    var wxApi: IWXAPI? = null
    val appId = "YOUR_WECHAT_APP_ID" //微信分配appid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true turns on the SDK's signature check, and the same appId is then registered.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true)
        wxApi?.registerApp(appId)

        registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        try {
            // Exceptions are only logged, so onCreate still completes.
            wxApi?.handleIntent(intent, this)
        } catch (e:Exception){
            logDebug(e.toString())
        }

    }

    /**
     * Initialised when the activity is constructed, before onCreate runs, so it already exists
     * when registerReceiver is called.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            wxApi?.registerApp(appId)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * A relaunch of this instance is handled the same way; getIntent still returns the original
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        try {
            wxApi?.handleIntent(intent, this)
        } catch (e:Exception){
            logDebug(e.toString())
        }
    }

    /**
     * 微信发送请求到第三方应用时,会回调到该方法
     */
    override fun onReq(req: BaseReq?) {
        logDebug("req = ${req?.type}, ${req?.openId}, ${req?.transaction}")
        // Only type 4 is handled; any other type, or a null request, goes straight to finish.
        when (req?.type) {
            // 4: ShowMessageFromWX 请求
            4 -> {
                val extraData: String? = ((((req as ShowMessageFromWX.Req).message.mediaObject) as WXAppExtendObject).extInfo)
                logDebug("extraData = $extraData")
                var body: WXEntryBean? = null
                // Null or empty extInfo, or JSON that Gson cannot parse, leaves body null.
                if (!extraData.isNullOrEmpty()) {
                    body = try {
                        JsonUtils.gson.fromJson(extraData, WXEntryBean::class.java)
                    } catch (e: Exception) {
                        if (logEnable) e.printStackTrace()
                        null
                    }
                }

                if (BaseApplication.getInitializer<PolicyStore>().userAgreePolicy) {
                    var flag = false
                    var activity : Activity
                    // Requires an exact class match, so a subclass of MainActivity in the stack
                    // does not count.
                    loop@ for (act in ActivityStack.activities()) {
                        activity = act
                        if (activity.javaClass == MainActivity::class.java) {
                            flag = true
                            break@loop
                        }
                    }
                    if (flag) {
                        // 应用在前台活着, 采用URL路由模式进行处理.
                        RouteNavigator.getShared().navigateByUrl(body?.routeUrl)

                    } else {
                        // MainActivity 不在栈中, 此时通过跳转 MainActivity 进行再处理.
                        val intent = Intent(this@WXEntryActivity, MainActivity::class.java)
                        // var1 carries the parsed bean only when parsing succeeded.
                        if (!TextUtils.isEmpty(extraData) && body != null) {
                            intent.putExtra("var1", body)
                        }
                        startActivity(intent)
                    }
                } else {
                    // 用户未同意隐私政策, 跳转 OverActivity.
                    startActivity(Intent(this@WXEntryActivity, OverActivity::class.java))
                }
            }
        }
        // finish runs after every request, whichever branch was taken.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        logDebug("po = ${resp?.type}, ${resp?.errCode}, ${resp?.errStr}")
        // 转交 ShareSDK 的微信回调页处理
        val intent = Intent(this@WXEntryActivity, SSDKWXEntryActivity::class.java)
        // Copies the extras of the intent that created this activity, because onNewIntent does not
        // replace it.
        intent.putExtras(this@WXEntryActivity.intent)
        startActivity(intent)

        finish()
    }
}
