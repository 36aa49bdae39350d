/*
 * Caches a department's name, id, sort and language fields, with userId defaulting to "1".
 */
package cn.org.dalrifen.lib_common.db.cache.guide

import androidx.annotation.Keep

@Keep
class CacheDepartmentBean {
    var departName: String? = null
    var departUUid: String? = null
    var sortName: String? = null
    var sortUUid: String? = null
    var languageId: String? = null
    var languageName: String? = null
    var userId: String = "1"
}
