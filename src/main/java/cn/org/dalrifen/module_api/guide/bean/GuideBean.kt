/*
 * Mutable data holder for one guide entry; publishDate and isTop start at 0 and the rest at null,
 * and @Keep stops code shrinking from renaming it.
 */
package cn.org.dalrifen.module_api.guide.bean

import androidx.annotation.Keep

@Keep
class GuideBean {
    var authors: String? = null
    var publishDate: Long = 0
    var uuid: String? = null
    var title: String? = null
    var brief: String? = null
    var coverImageUrl: String? = null
    var linkUrl: String? = null
    var type: String? = null
    var languageFlag: Int? = null
    var isTop = 0
    var routeUrl: String? = null
}
