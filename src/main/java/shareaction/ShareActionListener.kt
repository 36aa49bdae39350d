package shareaction

import android.os.Handler
import android.os.Looper
import app.util3.ResourceUtils
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_share.R
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

/**
 * Turns ShareSDK's outcome of one share into a [ShareResultBean] for [callback]: code
 * SHARE_SUCCESS, SHARE_FAIL or SHARE_CANCEL, the channel named after [socialPlatformType] (the
 * codes of ShareManager.share) and the message the caller shows. ShareSDK reports on its own
 * thread, so the callback runs on the main thread.
 */
class ShareActionListener(
    private val socialPlatformType: Int,
    private val callback: ((ShareResultBean) -> Unit)?
) : PlatformActionListener {

    private val channel: String
        get() = when (socialPlatformType) {
            1 -> ResourceUtils.getString(R.string.share_qq)
            2 -> "QQ空间"
            3 -> ResourceUtils.getString(R.string.share_wechat)
            4 -> ResourceUtils.getString(R.string.share_wechat_circle)
            11 -> ResourceUtils.getString(R.string.share_sine)
            else -> ""
        }

    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        post(ShareResultBean.SHARE_SUCCESS, ResourceUtils.getString(R.string.share_share_success))
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        post(ShareResultBean.SHARE_FAIL, throwable?.message ?: ResourceUtils.getString(R.string.share_share_fail))
    }

    override fun onCancel(platform: Platform?, action: Int) {
        post(ShareResultBean.SHARE_CANCEL, ResourceUtils.getString(R.string.share_share_cancel))
    }

    private fun post(code: Int, msg: String?) {
        val callback = callback ?: return
        val bean = ShareResultBean(socialPlatformType, channel, code, msg)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback(bean)
        } else {
            Handler(Looper.getMainLooper()).post { callback(bean) }
        }
    }
}
