/*
 * Web page screen on top of H5MainActivity that adds a three-dot button on the title's right side.
 * The button opens a popup with two choices: reload the link from the route params, or copy it to
 * the clipboard. parseArguments wires the title buttons and the popup callback, and each choice
 * reads linkUrl from params when it is picked. dispatchTouchEvent closes the popup on any press
 * that starts outside that right button.
 */
package cn.org.dalrifen.module_h5.webview.other

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.MotionEvent
import app.ui.common.TopRightPopupMenu
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_h5.H5MainActivity
import cn.org.dalrifen.module_h5.R
import cn.org.dalrifen.module_h5.R.drawable
import com.alibaba.android.arouter.facade.annotation.Route
import module.h5.databinding.ProgressLayoutBinding
import app.util2.ToolLog

@Route(path = "/h5/h5_original_web")
class OriginalH5Activity : H5MainActivity() {
    private val popupMenu: TopRightPopupMenu by lazy { TopRightPopupMenu(this, 1) }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        val binding = binding as ProgressLayoutBinding
        val titleView = binding.btvTitle
        titleView.setRightImage(drawable.common_icon_dot3)
        titleView.setOnLeftClickListener {
            finish()
        }
        titleView.setOnRightClickListener {
            popupMenu.showAtAnchor(titleView)
        }

        // 0: reload the page, 1: copy the link
        popupMenu.setSelectCallback { key ->
            when (key) {
                0 -> {
                    // Reloads the linkUrl from params, not whatever page is showing now; nothing
                    // happens when webFragment is null.
                    webFragment?.loadUrl((params as H5Param?)?.linkUrl)
                }

                1 -> {
                    // Null params or a missing link give an empty string, which counts as a failed
                    // copy.
                    val link = (params as H5Param?)?.linkUrl ?: ""
                    val success = if (link.isNotEmpty()) {
                        try {
                            // A null service, or one that is not a ClipboardManager, counts as a
                            // failure instead of throwing.
                            val cmb = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                            if (cmb == null) {
                                false
                            } else {
                                val clip = ClipData.newPlainText("text", link)
                                cmb.setPrimaryClip(clip)
                                true
                            }
                        } catch (e: Exception) {
                            // Clipboard errors are swallowed here; the stack trace prints only
                            // when ToolLog is enabled.
                            if (ToolLog.enabled) {
                                e.printStackTrace()
                            }
                            false
                        }
                    } else {
                        false
                    }
                    // A toast reports the outcome in every case, including an empty link.
                    ResourceUtils.showToastRes(if (success) R.string.common_already_copy else R.string.common_copy_fail)

                }
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every event, null or not, is passed on to super, so the dismiss check never consumes a
        // touch.
        return if (ev != null) {
            when (ev.action) {
                // A press that starts outside the title's right view dismisses the popup. Presses
                // on that view are left alone so its click listener can show the menu.
                MotionEvent.ACTION_DOWN -> {
                    val x = ev.x
                    val y = ev.y
                    val view = ViewUtils.isPointInView((binding as ProgressLayoutBinding).btvTitle.getRightView(), x, y)
                    if (!view) {
                        popupMenu.dismiss()
                    }
                    super.dispatchTouchEvent(ev)
                }

                else -> {
                    super.dispatchTouchEvent(ev)
                }
            }

        } else {
            super.dispatchTouchEvent(ev)
        }

    }
}
