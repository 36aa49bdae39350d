/*
 * Forwards each ShareResultBean unchanged to the wrapped function, giving the share service its
 * own callback object.
 */
package share2

import cn.org.dalrifen.module_api.share.bean.ShareResultBean

class ShareResultCallback(
    private val callback: Function1<ShareResultBean, Unit>
) : Function1<ShareResultBean, Unit> {

    override fun invoke(resultBean: ShareResultBean) {
        callback(resultBean)
    }
}
