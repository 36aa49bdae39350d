/*
 * Lets subclasses plug their own cache read, remote fetch, save and hit hook into two fixed flows.
 * detailGetCache reads by key and, on a hit, runs the hook and then saves that item again;
 * putCache fetches remotely and stores the returned list.
 */
package app.cache.detail

import cn.org.dalrifen.lib_common.db.cache.detail.base.CacheList
import cn.org.dalrifen.lib_net.model.BaseResult
import app.retrofit.RetrofitClient

abstract class BaseDetailCache<B, T> {

    val api by lazy {
        RetrofitClient.getInstance().create(DetailApi::class.java)
    }

    /**
     * 子类必须实现：从本地缓存读取
     */
    abstract suspend fun readCache(key: String?): T?

    /**
     * 子类必须实现：请求远程接口
     */
    abstract suspend fun fetchRemote(body: B): BaseResult<CacheList<T>>

    /**
     * 子类必须实现：保存到本地缓存
     */
    abstract suspend fun saveList(list: List<T>)

    /**
     * 子类必须实现：命中缓存时执行逻辑
     */
    abstract fun onCacheHit(item: T)

    suspend fun detailGetCache(key: String): T? {
        val item = readCache(key)
        if (item != null) {
            onCacheHit(item)
            saveList(listOf(item))
            return item
        }
        return null
    }

    suspend fun putCache(body: B): BaseResult<CacheList<T>> {
        val result = fetchRemote(body)
        // Saves only on code 200 with a non-null list; any other result is returned to the caller
        // without saving.
        if (result.code == 200) {
            result.body?.list?.let {
                saveList(it)
            }
        }
        return result
    }
}
