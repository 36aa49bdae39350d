/*
 * Wrapper holding a nullable list that only this class can assign.
 */
package cn.org.dalrifen.lib_common.db.cache.detail.base

import androidx.annotation.Keep

@Keep
class CacheList<T> {
    var list: ArrayList<T>? = null
        private set
}
