/*
 * Retrofit service with one suspending POST that sends a FilterBody as the body and returns the
 * filter options in a BaseResult.
 */
package feature.filter

import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_common.repo.filter.FilterAllBean
import cn.org.dalrifen.lib_common.repo.filter.FilterBody
import cn.org.dalrifen.lib_net.model.BaseResult

interface FilterApi {
    @POST("/ysz-drug/newDrug/getNewDrugSelected")
    suspend fun fetchFilterData(@Body body: FilterBody): BaseResult<FilterAllBean>
}
