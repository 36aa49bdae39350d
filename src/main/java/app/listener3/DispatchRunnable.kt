/*
 * Runs one deferred UI action on target, chosen by kind. Each branch casts target to the type its
 * kind expects, so a mismatched pair throws ClassCastException when run. The branches cover a
 * query callback, an empty page, toasts after image saves, keyboard focus, a data request,
 * visibility changes and a blank-page check on DSWebView. That check draws the view into a small
 * bitmap, counts white or transparent pixels, and posts one of two follow-up tasks back to the
 * same view.
 */
package app.listener3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import callbacks.BaseFragment
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import cn.org.dalrifen.lib_ui.view.MyDrawerLayout
import cn.org.dalrifen.lib_ui.view.TwoSizeEditText
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.module_h5.webview.DSWebView
import cn.org.dalrifen.module_login.module.code.SendCodeActivity
import app.ui.handlers.EvidenceDetailRelatedLambda
import app.util.views.ViewUtils
import app.util2.ToolLog
import app.util3.ResourceUtils
import h5.web.H5Fragment2

/**
 * kind is a branch index: 0 to 8 have their own cases, and every other value falls through to the
 * SendCodeActivity case, which focuses the first code input.
 */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Payload).let { it.callback.onQuery(it.title, it.items) }
            1 -> (target as BaseFragment<*>).showEmpty()
            2 -> (target as ImagePreviewActivity).run {
                hideLoading()
                ResourceUtils.showToast("保存图片成功")
            }
            3 -> (target as TwoSizeEditText).run {
                // Only a shown field gets focus and the keyboard; the caret is then placed after
                // the last character.
                if (isShown) {
                    requestFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, 0)
                    setSelection(text.toString().length)
                }
            }
            4 -> (target as EvidenceDetailActivity).run {
                instructionView?.requestData(searchText, EvidenceDetailRelatedLambda(this))
            }
            5 -> ViewUtils.setGone(target as MyDrawerLayout)
            // The download progress bar shows once the download is accepted.
            6 -> ViewUtils.setVisible((target as GuideIntroductionActivity).mBinding.pbLoadGuide)
            7 -> (target as H5Fragment2).run {
                ResourceUtils.showToast("保存图片失败")
                hideLoading()
            }
            8 -> (target as DSWebView).run {
                // blankCheckIdle is checked again after each costly phase, so a check that has
                // gone idle stops before posting any task.
                if (blankCheckIdle) return
                //生成所要区域的Bitmap
                val wi = measuredWidth / 6
                // The bitmap is a sixth of the view in each dimension, e.g. 1080x1920 gives
                // 180x320 = 57600 pixels; a zero size returns early because createBitmap rejects
                // it.
                val hi = measuredHeight / 6
                if ((hi <= 0) || (wi <= 0)) return@run
                val st = System.currentTimeMillis()
                val bitmap = Bitmap.createBitmap(wi, hi, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                draw(canvas)
                ToolLog.logDebug("白屏截图耗时：${System.currentTimeMillis() - st}ms")
                if (blankCheckIdle) return@run
                //遍历像素点并计数
                val st1 = System.currentTimeMillis()
                var countWhite = 0
                var countOther = 0
                val countTotal = (bitmap.width * bitmap.height).toFloat()
                for (w in 0 until bitmap.width) {
                    for (h in 0 until bitmap.height) {
                        val pixel = bitmap.getPixel(w, h)
                        // Transparent pixels count as white, so an area that drew nothing reads as
                        // blank.
                        if (pixel == Color.WHITE || pixel == Color.TRANSPARENT) {
                            countWhite++
                        } else {
                            countOther++
                        }
                    }
                }
                ToolLog.logDebug("白屏截图遍历像素点耗时：${System.currentTimeMillis() - st1}ms")
                if (blankCheckIdle) return@run
                ToolLog.logDebug("白屏检测任务：像素点总数为 $countTotal")
                ToolLog.logDebug("白屏检测任务：白色像素点计数为 $countWhite")
                ToolLog.logDebug("白屏检测任务：其他颜色像素点计数为 $countOther")
                bitmap.recycle()
                // With no white pixel at all, neither follow-up task is posted.
                if (0 == countWhite) return@run
                // e.g. 56500 white of 57600 gives about 98.09, which is above 98 and posts
                // ShowPageTask; exactly 98 posts BitmapPostTask.
                val percentage = (countWhite / countTotal) * 100
                ToolLog.logDebug("percentage=$percentage")
                // 超过 98% 可认为白屏
                if (percentage > 98) {
                    post(ShowPageTask(this, 5))
                } else {
                    post(BitmapPostTask(this, 7))
                }
            }
            else -> (target as SendCodeActivity).let { ViewUtils.showKeyboard(it.codeInputs[0]) }
        }
    }
}
