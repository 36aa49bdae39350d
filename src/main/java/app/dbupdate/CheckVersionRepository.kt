/*
 * Sends the version check through BaseRepository.request and builds the Retrofit service lazily on
 * the first checkDB call.
 */
package app.dbupdate

import app.retrofit.RetrofitClient
import cn.org.dalrifen.lib_common.db.other.DBVersionBody
import app.base.repo.BaseRepository

class CheckVersionRepository : BaseRepository() {

    val apiService = lazy {
        RetrofitClient.getInstance().create(DbVersionApi::class.java)
    }

    suspend fun checkDB(type: Int, version: String) = request {
        apiService.value.checkVersion(DBVersionBody(type, version))
    }
}
