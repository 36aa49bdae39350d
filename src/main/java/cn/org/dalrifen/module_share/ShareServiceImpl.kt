/*
 * Implements the share service that other modules reach through the router. Sharing, the platform
 * picker dialog and privacy consent are handed straight to ShareManager, ShareDialog and MobSDK.
 * WeChat authorization runs through ShareSDK. It checks the client, clears any existing
 * authorization, then authorizes, and reports each outcome to a TransferCallback that is held only
 * weakly.
 */
package cn.org.dalrifen.module_share

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_api.share.callback.IShareService
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mob.MobSDK
import app.transfer.TransferCallback
import app.util2.ToolLog
import share.ShareDialog
import share.ShareManager
import app.util3.ResourceUtils.Companion.showToastRes
import java.lang.ref.WeakReference

/**
 * ARouter registers this class under this path, so callers get it by the path instead of
 * constructing it.
 */
@Route(path = "/share/shareService")
class ShareServiceImpl : IShareService {

    private val tag = "ShareServiceImpl"

    /**
     * Nothing is set up here, so the router's init hook does no work.
     */
    override fun init(context: Context?) {
    }


    /**
     * Forwards to the ShareManager singleton unchanged, and onResult may be null.
     */
    override fun share2Platform(platformType: Int, bean: ShareContentBean, onResult: ((ShareResultBean) -> Unit)?) {
        ShareManager.getInstance().share(platformType, bean, onResult)
    }

    /**
     * Builds a new dialog on each call from the platforms to list and the selection callback, then
     * shows it under the tag shareDialog.
     */
    override fun showShareDialog(fragmentManager: FragmentManager, defaultPlatform: ArrayList<Int>, onPlatformSelected: ((Int) -> Unit)?) {
        val shareDialog = ShareDialog(defaultPlatform, onPlatformSelected)
        shareDialog.showDialog(fragmentManager, "shareDialog")
    }

    /**
     * Tells MobSDK that the user granted privacy consent.
     */
    override fun agreePolicy() {
        MobSDK.submitPolicyGrantResult(true)
    }

    override fun wxAuth(callback: TransferCallback) {
        // Only a weak reference is kept, so if the callback has been collected before a result
        // arrives, that result is silently dropped.
        val weakReference = WeakReference(callback)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // A null platform shows the failure toast and calls onStart, then returns before any
        // authorization.
        if (platform == null) {
            ToolLog.logInfoWithTag(tag, "微信客户端不可用")
            showToastRes(R.string.share_arouse_wechat_fail)
            weakReference.get()?.onStart()
            return
        }
        // The rest of the flow runs inside this lambda, which receives whether the WeChat client
        // is usable.
        platform?.isClientValid {
            if (!it) {
                ToolLog.logInfoWithTag(tag, "微信客户端不可用")
                showToastRes(R.string.share_arouse_wechat_fail)
                weakReference.get()?.onStart()
                return@isClientValid
            }
            if (platform.isAuthValid) {
                //如果授权就先删除一下
                platform.removeAccount(true)
            }
            //通过PlatformActionListener获取授权数据
            platform.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                    // Without the platform's stored db nothing is reported, so the callback is
                    // never called in that case.
                    val db = platform?.db
                    if (db == null) {
                        return
                    }
                    // unionid is read by key from the db, while the user name and id come from its
                    // accessors.
                    val unionid = db.get("unionid")
                    weakReference.get()?.onFailure(db.userName, db.userId, unionid)
                }

                override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                    // Only the stack trace is printed, and the callback gets onStart without the
                    // error.
                    throwable?.run {
                        printStackTrace()
                    }
                    weakReference.get()?.onStart()
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    weakReference.get()?.onCancel()
                }
            })
            // Authorization starts only after the listener is attached, so each outcome reaches
            // it.
            platform.authorize()
        }
    }


}
