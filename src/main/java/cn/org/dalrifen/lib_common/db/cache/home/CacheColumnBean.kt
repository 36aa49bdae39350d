/*
 * Caches the home column list under the default key "k".
 */
package cn.org.dalrifen.lib_common.db.cache.home

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

@Keep
class CacheColumnBean {
    var key: String = "k"
    var list: List<HomeColumnBean>? = null
}
