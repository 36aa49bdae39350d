/*
 * Shows the zone list screen: the title bar text comes from optional launch parameters, and a
 * ZoneAdapter fragment fills the content area. parseParams first reads a JSON string through
 * RouteNavigator, then falls back to a Parcelable extra under "params".
 */
package cn.org.dalrifen.module_mine.zone

import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.ContainBinding
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.util2.JsonUtils
import app.util2.ToolLog
import app.zone.ZoneAdapter

@Route(path = "/mine/mine_activity_zone")
class ZoneActivity : BaseParamVMActivity<ContainBinding, ZoneParams>() {
    override fun getLayoutId(): Int = R.layout.mine_activity_zone
    override fun initViews() {
        val zoneParams = params
        // If params is null or navigationTitle is null, the title falls back to the mine_zone
        // string resource.
        val title = zoneParams?.navigationTitle ?: ResourceUtils.getString(R.string.mine_zone)
        binding.titleBar.setTitle(title)
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_contain, ZoneAdapter())
            .commit()
    }

    override fun bindEvents() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
    }

    /**
     * Parameters are marked optional, which fits parseParams returning null when neither source
     * holds them.
     */
    override val isParamOptional: Boolean
        get() = true

    override fun parseParams(savedInstanceState: Bundle?): ZoneParams? {
        // 优先从方式1（JSON）获取参数
        val paramsJson = RouteNavigator.getParamsJson(intent)
        // Malformed JSON does not crash: the exception is swallowed, its stack trace is printed
        // only when ToolLog.enabled, and the result is null, so the extra is tried next.
        val jsonParams: ZoneParams? = if (!paramsJson.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(paramsJson, ZoneParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        if (jsonParams != null) {
            return jsonParams
        }
        // 如果解析不到，则尝试从方式二获取
        return intent.getParcelableExtra<Parcelable>("params") as? ZoneParams
    }

    override fun getActivityName(): String {
        return "我的-活动专区列表页"
    }
}
