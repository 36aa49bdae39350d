package app.listener3

import android.graphics.Bitmap
import app.click.dispatch.LoadingCallback
import app.util2.ToolLog
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.preview.ImagePreviewActivity
import cn.org.dalrifen.module_h5.webview.DSWebView
import login.oneclick.OneLoginController

/**
 * A task posted to the main thread once background work is done; kind says what target is, and
 * run throws ClassCastException when target is another type.
 */
class BitmapPostTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The work that showed the loading dialog has finished.
            2 -> (target as BaseContentActivity<*>).hideLoading()
            // The cropped bitmap was written to its file and is no longer needed.
            3 -> (target as Bitmap).run {
                if (!isRecycled) {
                    recycle()
                }
            }
            // Saving the image failed.
            4 -> (target as ImagePreviewActivity).run {
                hideLoading()
                ResourceUtils.showToast("保存图片失败")
            }
            // The carrier handed the one-click sign-in its token: the login goes on with it.
            9 -> (target as OneLoginController).run {
                callback?.get()?.onSuccess(processId, token, authCode)
            }
            // The PDF page's download is waiting to start: its content area shows the loading page.
            11 -> (target as BaseContentActivity<*>).loadService?.showCallback(LoadingCallback::class.java)
            // The blank-screen check found content on the page: nothing to do but note it.
            else -> (target as DSWebView).run {
                ToolLog.logDebug("白屏检测任务：页面内容正常")
            }
        }
    }
}
