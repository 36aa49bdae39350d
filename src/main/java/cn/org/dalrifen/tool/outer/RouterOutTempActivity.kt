/*
 * Opens a link from the route in an outside app. The screen shows only an empty transparent frame.
 * It reads a RouterOutParam from the route JSON, or else from the "params" extra, and starts an
 * ACTION_VIEW intent for its linkUrl.
 */
package cn.org.dalrifen.tool.outer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import app.router.RouteNavigator.getRouteJson
import app.util.views.setBackgroundColorRes
import app.util2.parseJson
import cn.org.dalrifen.tool.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

//外部地址url路由跳转
@Route(path = "/app/to_other_app")
class RouterOutTempActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty transparent frame keeps anything from showing during the hand-off.
        val frameLayout = FrameLayout(this)
        frameLayout.setBackgroundColorRes(R.color.transparent)
        setContentView(frameLayout)
        val intent = intent
        //外部app的跳转参数,标准化参数
        val routeParams = getRouteJson(intent)
        // Route JSON takes priority; the extra is tried only when the JSON is absent or yields
        // null.
        var params = routeParams?.parseJson<RouterOutParam?>()
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? RouterOutParam
        }

        val linkUrl = params?.linkUrl
        if (linkUrl != null) {
            val webIntent = Intent()
            webIntent.action = Intent.ACTION_VIEW
            webIntent.data = Uri.parse(linkUrl)
            try {
                // The activity finishes only if some app resolves the link and the start succeeds;
                // otherwise it stays open.
                if (webIntent.resolveActivity(packageManager) != null) {
                    startActivity(webIntent)
                    finish()
                }
            } catch (ignore: Exception) {
                //do nothing
            }
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards each new intent to the analytics push helper after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
