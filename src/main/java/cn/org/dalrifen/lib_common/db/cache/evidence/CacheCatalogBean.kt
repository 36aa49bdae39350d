/*
 * Caches the evidence catalog list under the default key "catalog".
 */
package cn.org.dalrifen.lib_common.db.cache.evidence

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean

@Keep
class CacheCatalogBean {
    var key: String = "catalog"
    var list: List<EvidenceCatalogBean>? = null
}
