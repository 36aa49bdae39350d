/*
 * Holds one literature record. Every constructor parameter has a default, so an instance can be
 * created with no arguments and filled in afterwards.
 */
package cn.org.dalrifen.module_api.literature

import androidx.annotation.Keep

@Keep
class LiteratureBean(
    var author: String? = null, //作者
    var cnName: String? = null, //中文标题
    var enName: String? = null, //英文标题
    var id: Long = 0,
    var collectId: Long = 0, // 收藏的id
    var impactFactor: String? = null, //影响因子
    var keyword: String? = null, //关键字
    var language: Int = 0,
    var literatureType: String? = null, //文献形式
    var publishDate: String? = null, //发布日期
    var sourceId: Long? = null, //文献来源ID
    var sourceName: String? = null, //文献来源名称
    var key: String? = null, //文献唯一标识
    var routeUrl: String? = null,
    var isSelect: Boolean = false, //是否选中
    var isRead: Boolean = false,
    var bpContentType: String? = null,

    var henName: String? = null,
    var hcnName: String? = null,
    var hsourceName: String? = null,
)
