/*
 * Snaps the text-size seek bar to one of three levels when the user releases it. It stores the
 * level in MMKV and passes it to the owning TextSizeZoomDialog. Only onStopTrackingTouch does any
 * work. The level sets the seek bar position, drives the dialog's onZoomChanged callback and is
 * reported as a zoom factor in a font-size analytics event.
 */
package app.listener2

import android.widget.SeekBar
import app.util3.ResourceUtils.Companion.getString
import cn.org.dalrifen.lib_common.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class TextSizeSeekListener(
    private val seekBar: SeekBar,
    private val zoomDialog: TextSizeZoomDialog,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val level: Int = seekBar?.let {
            // The ranges overlap at 5 and 15, and when takes the first match, so 5 gives 0, 15
            // gives 1 and 12 gives 1. Values outside 0..20, or a null seek bar, fall back to 1.
            when (it.progress) {
                in 0..5 -> 0
                in 5..15 -> 1
                in 15..20 -> 2
                else -> 1
            }
        } ?: 1
        MMKV.defaultMMKV()?.encode(getString(R.string.common_sp_key_webview_text_size), level)
        // Moves the bar to 0, 10 or 20, the same positions TextSizeZoomDialog.initView uses for
        // each level.
        this@TextSizeSeekListener.seekBar.progress = level * 10
        zoomDialog.onZoomChanged?.invoke(level)
        val map = mapOf(
            "tool_viewSource" to zoomDialog.viewSource,
            "tool_operateChoose" to listOf(TextSizeZoomDialog.zoomFactor(level).toString()),
        )
        val properties = JSONObject()
        if (map.isNotEmpty()) {
            for (entry in map.entries) {
                try {
                    properties.put(entry.key, entry.value ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_fontSize", properties)
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
