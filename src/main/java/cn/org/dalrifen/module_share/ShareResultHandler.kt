/*
 * Shows the message of each share result as a toast, and is passed as the onResult callback to
 * ShareManager.share.
 */
package cn.org.dalrifen.module_share

import cn.org.dalrifen.module_api.share.bean.ShareResultBean
import app.util2.ToastUtils.showToast

 object ShareResultHandler : Function1<ShareResultBean, Unit> {
    override fun invoke(bean: ShareResultBean) {
        showToast(bean.msg)
    }
}
