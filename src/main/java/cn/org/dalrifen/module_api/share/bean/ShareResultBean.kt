package cn.org.dalrifen.module_api.share.bean

import androidx.annotation.Keep

/**
 * @param channelCode 分享渠道code值
 * @param channel 分享渠道名称
 * @param code 分享结果，见 SHARE_SUCCESS、SHARE_FAIL、SHARE_CANCEL
 * @param msg 失败原因
 */
@Keep
class ShareResultBean(
    var channelCode: Int,
    var channel: String,
    var code: Int,
    var msg: String? = null,
) {

    companion object {
        /**
         * code holds one of these three values. channelCode identifies the channel and is a
         * separate value.
         */
        const val SHARE_CANCEL = 400
        const val SHARE_FAIL = 300
        const val SHARE_SUCCESS = 200
    }

}
