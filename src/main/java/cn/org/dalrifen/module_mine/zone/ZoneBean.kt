/*
 * A plain holder for one zone entry's content id, route, image and title.
 */
package cn.org.dalrifen.module_mine.zone

import androidx.annotation.Keep

@Keep
class ZoneBean(
    var bpContentType: String?=null,
    var contentId: String?=null,/*内容id*/
    var routeUrl: String?=null,/*跳转地址*/
    var img: String?=null,/*'图片地址'*/
    var title: String?=null,/*标题文字*/
)
