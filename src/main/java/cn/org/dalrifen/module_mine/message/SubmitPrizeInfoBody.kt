/*
 * Request object with the same recipient fields as ExchangePrizeInfoBean, plus a string id. Every
 * field is nullable and defaults to null, so callers may set only some of them.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

@Keep
class SubmitPrizeInfoBody(var detailedAddress: String? = null, // 详细地址
                          var consignee: String? = null, //  收货人
                          var mailbox: String? = null,//  邮箱
                          var id: String? = null,
                          var phone:String? = null, //  收货人手机号
                          var area:String? = null  // 所在区域
)
