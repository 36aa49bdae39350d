package guide

import android.view.MotionEvent
import android.view.View
import app.util2.ToolLog
import app.util3.ResourceUtils
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnTapListener

/**
 * Taps and load failures of the guide PDF view: a tap shows or hides the page's bars; a file that
 * cannot be opened closes the page with a message.
 */
class PdfViewCallbacks(private val activity: GuideDetailActivity) : OnTapListener, OnErrorListener {

    override fun onTap(e: MotionEvent?): Boolean {
        val bars = activity.mBinding.contentGroup
        bars.visibility = if (bars.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        return true
    }

    override fun onError(t: Throwable?) {
        ToolLog.logThrowable(t)
        ResourceUtils.showToast("指南文件打开失败")
        activity.finish()
    }
}
