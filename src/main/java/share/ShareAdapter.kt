/*
 * List adapter for share platform items. Its convert step hands each SharePlatformBean to the item
 * binding's platform variable, and the share_dialog_item layout does the rendering.
 */
package share

import app.adapter.BaseSimpleAdapter
import app.share.binding.SharePlatformItemBinding
import cn.org.dalrifen.module_share.R
import cn.org.dalrifen.module_share.bean.SharePlatformBean

/**
 * 分享平台ListAdapter
 */
class ShareAdapter : BaseSimpleAdapter<SharePlatformBean, SharePlatformItemBinding>(R.layout.share_dialog_item) {

    override fun convert(position: Int, mBinding: SharePlatformItemBinding, bean: SharePlatformBean) {
        mBinding.platform = bean
    }
}
