/*
 * Data holder for one prize record: prize identity, type, name and images, claim text, PDF link
 * and title parts, plus the recipient's delivery fields. Every field is nullable and starts as
 * null, so readers must handle any value that is missing.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

@Keep
class ExchangePrizeInfoBean {
    var prizeId: Long? = null
    
    var status: Int? = null

    // 奖励是否申请
    var  isReceiveAward: Int? = null

    // 奖品类型
    var prizeType: Int? = null
    // 奖品名称
    var prizeName: String? = null
    // 奖品图片
    var prizeImg: String? = null
    var topImg: String? = null
    // 领奖说明
    var awards: String? = null
    var prefixTitle: String? = null
    var suffixTitle: String? = null
    var prizePdf: String? = null

    // 收货人
    var consignee: String? = null
    // 所在地区
    var area: String? = null
    // 详细地址
    var detailedAddress: String? = null
    // 邮箱
    var mailbox: String? = null
    // 手机号
    var phone: String? = null
}
