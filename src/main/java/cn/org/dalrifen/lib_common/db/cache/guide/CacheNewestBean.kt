/*
 * Caches a guide list under a string key that is empty by default.
 */
package cn.org.dalrifen.lib_common.db.cache.guide

import androidx.annotation.Keep
import cn.org.dalrifen.module_api.guide.bean.GuideBean

@Keep
class CacheNewestBean {
    var key: String = ""
    var guideList: ArrayList<GuideBean>? = null
}
