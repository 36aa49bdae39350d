/*
 * Holds a cached list of home news entries under a fixed key.
 */
package cn.org.dalrifen.lib_common.db.cache.news

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.home.bean.HomeNewsData

@Keep
class CacheNewsBean {
    var key = "k"
    var list: ArrayList<HomeNewsData>? = null
}
