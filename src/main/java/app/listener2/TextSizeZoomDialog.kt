/*
 * Hosts the text-size bottom sheet together with shared helpers. The helpers read the saved level
 * and turn it into a zoom factor or a WebView JavaScript snippet. initView sets the sheet's height
 * and positions the seek bar from the stored level. It then attaches TextSizeSeekListener, which
 * writes new levels back under the same MMKV key.
 */
package app.listener2

import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.FontSizeBindingBase
import app.util3.ResourceUtils.Companion.getString
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R
import com.tencent.mmkv.MMKV
import ui.base.BaseBindingBottomSheet

/**
 * Bottom sheet that picks text-size level 0, 1 or 2, stored in MMKV with a default of 1. The
 * defaults give the no-argument constructor that the fragment manager uses to restore the sheet.
 */
class TextSizeZoomDialog(
    val viewSource: String = "",
    val onZoomChanged: ((Int) -> Unit)? = null,
) : BaseBindingBottomSheet<FontSizeBindingBase>() {
    override fun getLayoutId2(): Int = R.layout.common_dialog_text_size_zoom

    override fun initView(rootView: View) {
        dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // Sets the Material bottom-sheet container, found by its design_bottom_sheet id, to a
            // fixed 150 dp.
            it.layoutParams?.height = ViewUtils.dpToPx(150)
        }
        val textSizeLevel = loadTextSizeLevel()
        // Level n maps to progress n*10; an unknown stored value is shown at level 1's position.
        binding.sbTextSize.progress = when (textSizeLevel) {
            0 -> 0
            1 -> 10
            2 -> 20
            else -> 10
        }
        binding.sbTextSize.setOnSeekBarChangeListener(TextSizeSeekListener(binding.sbTextSize, this))
    }

    companion object {
        fun loadTextSizeLevel(): Int {
            // Also returns 1 when no default MMKV instance is available.
            return MMKV.defaultMMKV()?.decodeInt(getString(R.string.common_sp_key_webview_text_size), 1) ?: 1
        }

        fun zoomFactor(textSizeLevel: Int): Float {
            return when (textSizeLevel) {
                0 -> 0.8F
                1 -> 1.0F
                2 -> 1.2F
                else -> 1.0F
            }
        }

        fun zoomScript(textSizeLevel: Int): String {
            // The float product is interpolated as it stands, so level 1 yields zoom='100.0%'.
            return "javascript:(function(){ document.getElementsByTagName('body')[0].style.zoom='${zoomFactor(textSizeLevel) * 100}%';})()"
        }

        fun show(manager: FragmentManager, viewSource: String, l: ((Int) -> Unit)?) {
            // The tag "textSizeZoom" identifies this sheet in the fragment manager.
            TextSizeZoomDialog(viewSource, l).showDialog(manager, "textSizeZoom")
        }
    }
}
