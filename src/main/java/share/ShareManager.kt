/*
 * Maps an integer platform code to a ShareSDK platform name and shares a web page built from a
 * ShareContentBean, reporting results through a ShareActionListener that wraps the caller's
 * callback. For codes 1, 2, 3, 4 and 11, it checks whether the matching client app is usable and
 * shows a toast if not. It then goes on to one shared ShareParams build and the ShareSDK share
 * call. Code 5 copies the link to the clipboard, and codes 7 and 12 answer the callback directly;
 * all three return early without calling ShareSDK. Any other code reports an error to the
 * listener.
 */
package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.base.BaseApplication
import app.util3.ResourceUtils
import app.util2.ToolLog
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_share.R
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import shareaction.ShareActionListener

class ShareManager {

    /**
     * Process-wide instance created on first request; getInstance is synchronized, so concurrent
     * first calls still build only one ShareManager.
     */
    companion object {
        @Volatile
        private var instance: ShareManager? = null

        @Synchronized
        fun getInstance(): ShareManager {
            if (instance == null) {
                instance = ShareManager()
            }
            return instance!!
        }
    }

    /**
     * The callback may be null. For codes 5, 7 and 12 it receives a ShareResultBean directly; for
     * the others it is handed to the ShareActionListener.
     */
    fun share(socialPlatformType: Int, shareBean: ShareContentBean, callback: ((ShareResultBean) -> Unit)?) {
        val actionListener = ShareActionListener(socialPlatformType, callback)
        val vShareSocialPlatformType = when (socialPlatformType) {
            1 -> {
                // The client check only shows a toast, and a null platform toasts too. Either way
                // the branch returns QQ.NAME, so the share below is still attempted. Codes 2, 11,
                // 3 and 4 follow the same pattern with their own platform; QZone reuses the QQ
                // message.
                ShareSDK.getPlatform(QQ.NAME)?.let { platform ->
                    platform.isClientValid { valid ->
                        if (!valid) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_qq_fail))
                        }
                    }
                } ?: run {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_qq_fail))
                }
                QQ.NAME
            }
            2 -> {
                val platform = ShareSDK.getPlatform(QZone.NAME)
                platform?.let {
                    it.isClientValid { valid ->
                        if (!valid) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_qq_fail))
                        }
                    }
                } ?: run {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_qq_fail))
                }
                QZone.NAME
            }
            11 -> {
                ShareSDK.getPlatform(SinaWeibo.NAME)?.let { platform ->
                    platform.isClientValid { valid ->
                        if (!valid) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wei_bo_fail))
                        }
                    }
                } ?: run {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wei_bo_fail))
                }
                SinaWeibo.NAME
            }
            3 -> {
                ShareSDK.getPlatform(Wechat.NAME)?.let { platform ->
                    platform.isClientValid { valid ->
                        if (!valid) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wechat_fail))
                        }
                    }
                } ?: run {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wechat_fail))
                }
                Wechat.NAME
            }
            4 -> {
                ShareSDK.getPlatform(WechatMoments.NAME)?.let { platform ->
                    platform.isClientValid { valid ->
                        if (!valid) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wechat_fail))
                        }
                    }
                } ?: run {
                    ResourceUtils.showToast(ResourceUtils.getString(R.string.share_arouse_wechat_fail))
                }
                WechatMoments.NAME
            }
            5 -> {
                val context = BaseApplication.getInstance()
                // flag is true only when linkUrl is non-null and non-empty and a ClipboardManager
                // was obtained. A null or empty link gives false without touching the clipboard,
                // and any exception also gives false.
                val flag = try {
                    shareBean.linkUrl?.takeIf { it.isNotEmpty() }?.let {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                            val clipData = ClipData.newPlainText("text", it)
                            setPrimaryClip(clipData)
                        } != null
                    } ?: false
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    false
                }
                // The success toast appears only after a copy; the callback below runs in both
                // cases.
                if (flag) {
                    ResourceUtils.showToastRes(R.string.base_copy_success)
                }
                callback?.let {
                    // Result code 200 marks a copy that went through and 300 one that did not,
                    // both labelled "复制链接".
                    val toMap = ShareResultBean(socialPlatformType, "复制链接", if (flag) 200 else 300)
                    it(toMap)
                }
                return
            }
            // These codes do no sharing here. The callback gets code 200 with the matching label,
            // for example 12 gives "面对面邀请", and the method returns.
            7, 12 -> {
                callback?.let {
                    val toMap = ShareResultBean(socialPlatformType, if(socialPlatformType==12)"面对面邀请" else "生成海报", 200)
                    it(toMap)
                }
                return
            }
            else -> {
                // The error goes through the listener, and execution then continues to the
                // ShareParams build below.
                actionListener.onError(null, -1, Throwable("未实现当前分享"))
                ""
            }
        }
        val shareParams = Platform.ShareParams().apply {
            title = shareBean.title ?: ""
            url = shareBean.linkUrl
            imageUrl = shareBean.coverImageUrl
            shareType = Platform.SHARE_WEBPAGE
            // Weibo gets wbShareData as its text and every other platform gets brief, each
            // replaced by an empty string when null.
            text = if (vShareSocialPlatformType == SinaWeibo.NAME) {
                shareBean.wbShareData ?: ""
            } else {
                shareBean.brief ?: ""
            }
        }

        // The listener is attached before share so the platform's result callbacks reach it. If
        // getPlatform returns null, nothing is shared and no result is reported from here.
        ShareSDK.getPlatform(vShareSocialPlatformType)?.run {
            setPlatformActionListener(actionListener)
            share(shareParams)
        }
    }
}
