/*
 * Function of a platform id that shares the fixed content to that platform and routes the result
 * to onResult through ShareResultCallback.
 */
package share2

import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import cn.org.dalrifen.module_api.share.callback.IShareService
import router.ServiceRouter

class ShareToPlatformAction(
    private val onPlatformSelected: Function1<Int, Unit>?,
    private val content: ShareContentBean,
    private val onResult: Function1<ShareResultBean, Unit>
) : Function1<Int, Unit> {

    /**
     * Notifies the selection listener before sharing; content is passed to the share service as
     * is.
     */
    override fun invoke(platform: Int) {
        onPlatformSelected?.invoke(platform)
        // The share service is looked up through ServiceRouter on every invocation rather than
        // held as a field.
        val shareService = ServiceRouter.getInstance().getService(IShareService::class.java)
        shareService.share2Platform(platform, content, ShareResultCallback(onResult))
    }
}
