/*
 * Caches a literature list under a string key that is empty by default.
 */
package cn.org.dalrifen.lib_common.db.cache.literature

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.literature.LiteratureBean

@Keep
class CacheLiteratureBean {
    var key: String = ""
    var literatureList: ArrayList<LiteratureBean>? = null
}
