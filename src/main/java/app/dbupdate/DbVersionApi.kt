/*
 * Declares the suspending Retrofit call that POSTs a DBVersionBody and returns a BaseResult
 * wrapping an optional DBVersionBean.
 */
package app.dbupdate

import cn.org.dalrifen.lib_common.db.other.DBVersionBean
import cn.org.dalrifen.lib_common.db.other.DBVersionBody
import cn.org.dalrifen.lib_net.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface DbVersionApi {

    /**
     * 检查版本信息
     *
     */
    @POST("/ysz-drug/phmDrug/checkVersion")
    suspend fun checkVersion(@Body versionBody: DBVersionBody?): BaseResult<DBVersionBean?>?

}
