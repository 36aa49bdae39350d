/*
 * Bottom sheet that asks the user to turn on notifications. Showing it stores the current time in
 * MMKV under a resource-named key and wires the close and go-open buttons to click handlers.
 * Dismissing it sends one analytics event whose cancel flag depends on tracked.
 */
package app.listener2

import android.view.View
import ui.base.BaseBindingBottomSheet
import cn.org.dalrifen.lib_common.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import app.databinding.OpenNoticeBaseBinding
import org.json.JSONObject
import app.util3.ResourceUtils
import app.click.dispatch.ClickDispatcher

/**
 * 开启通知提示弹窗
 */
class OpenNoticeDialog: BaseBindingBottomSheet<OpenNoticeBaseBinding>() {
    /**
     * Read at dismissal: false reports the sheet as cancelled. It is reset to false after every
     * report.
     */
    @JvmField
    var tracked: Boolean = false

    companion object {
        const val initialValue = 0
    }

    override fun dismissDialogSafely() {
        val isCancel = !tracked
        val params: Map<String, Any?> = mapOf("tool_viewSource" to "文献追踪已订阅Push弹窗", "tool_isCancel" to isCancel)
        val properties = JSONObject()
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                try {
                    // Null values become an empty string because JSONObject.put with null drops
                    // the key. Each put is guarded separately, so one failure keeps the other
                    // entries.
                    properties.put(key, value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_pushEnable", properties)
        tracked = false
        super.dismissDialogSafely()
    }

    override fun getLayoutId2(): Int {
        return R.layout.common_dialog_open_notice
    }

    override fun initView(view: View) {
        val dialogKey = ResourceUtils.getString(R.string.common_sp_key_is_show_open_notice_dialog)
        val encodeN = System.currentTimeMillis()
        MMKV.defaultMMKV()?.encode(dialogKey, encodeN)
        binding.closeImageView.setOnClickListener(ClickDispatcher(this, 1))
        binding.goOpenButton.setOnClickListener(ViewClickListener(this, 0))
    }
}
