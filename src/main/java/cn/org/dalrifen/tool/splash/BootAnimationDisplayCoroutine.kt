/*
 * Runs the splash screen's boot-animation step on the main thread. When a bean is given, it loads
 * the bean's picture, shows the layout and sets a click handler that routes either by outApp or to
 * an external URL. It also stores the bean on the activity and sends an exposure event. With or
 * without a bean, it then waits two seconds and asks the activity's splash navigator to navigate.
 * The work starts in the constructor, so creating the object is enough to begin it, and the
 * activity's binding must be non-null whenever a bean is given.
 */
package cn.org.dalrifen.tool.splash

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.ToolLog.logDebug
import org.json.JSONObject
import app.util.views.setVisible

class BootAnimationDisplayCoroutine(
    private val bean: BootAnimationBean?,
    private val activity: SplashActivity
): CoroutineScope by MainScope() {

    init {
        launch {
            bean?.let {
                with(activity) {
                    if (it.pic != null) {
                        logDebug(
                            "bean.pic=${it.pic}, " +
                                    "height = $screenHeight, width = $screenWidth, " +
                                    "showHeight=$showHeight"
                        )
                        // The height passed is the activity's showHeight, while the width is the
                        // view's current width, which stays zero until the view has been laid out.
                        with(binding!!.ivBootAnimation) {
                            loadImage(
                                it.pic,
                                this.width, showHeight,
                            )
                        }
                    }
                    binding!!.layoutBootAnimation.setVisible()
                    binding!!.ivBootAnimation.setOnClickListener(View.OnClickListener { _ ->
                        logDebug("bean.routeUrl${it.routeUrl}")
                        // 0 内部跳转(routeUrl为ACT路径), 1 webView 跳转, 2 外部跳转(浏览器或其他应用跳转)
                        val typeOpenWebAssociated = if (isExternalUrl(it.routeUrl)) {
                            2
                        } else {
                            if (it.outApp == null) {1}else{it.outApp}
                        }
                        when (typeOpenWebAssociated) {
                            0 -> {
                                it.routeUrl?.let { u ->
                                    when (u) {
                                        // The main route goes through RouterTool.main instead of
                                        // openRoute, and the splash is then finished.
                                        RouterPathTool.MAIN -> {
                                            RouterTool.main(RouterTool.MAIN)
                                            finish()
                                        }
                                        else -> {
                                            openRoute(RouterTool.path(u))
                                        }
                                    }
                                }
                            }
                            1 -> {
                                it.routeUrl?.let { u ->
                                    WebTool.open(this, u)
                                    finish()
                                }
                            }
                            2 -> {
                                // Hands the URL to whichever app handles ACTION_VIEW for it, such
                                // as a browser.
                                it.routeUrl?.let { u ->
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        this.data = u.toUri()
                                    }
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    })

                    bootAnimationBean = it
                    // Only entries with a positive start time are reported as exposed.
                    if (it.bpStartTime > 0) {
                        val sMap = it.getSMap()
                        sMap["tool_activeType"] = "曝光"
                        // Null values are reported as empty strings
                        val jsonObject = JSONObject()
                        for ((key, value) in sMap) {
                            try {
                                jsonObject.put(key, value ?: "")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SensorsDataAPI.sharedInstance().track("v1_tool_bootAnimation", jsonObject)
                    }
                }
            }
            // The wait starts after the bean work, so a click during these two seconds can finish
            // the activity before navigate is called.
            delay(2000)
            activity.getSplashNavigator().navigate()
        }
    }

}
