/*
 * Declares the Retrofit endpoints for the evidence catalogue. One POST sends a CategoryElementBody
 * and returns a page of catalogue entries, and one bodiless POST returns the category list. It
 * also inherits what CollectionApi declares.
 */
package app.evidence

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.evidence.catagory.CategoryElementBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import collection.CollectionApi
import retrofit2.http.Body
import retrofit2.http.POST

interface EvidenceCatalogApi : CollectionApi {

    @POST("/ysz-drug/ebm/drug/Page")
    suspend fun fetchCategoryElements(@Body body: CategoryElementBody): BaseResult<ListData<EvidenceCatalogBean>>

    @POST("/ysz-drug/category/queryEbmCategoryList")
    suspend fun fetchCategoryList(): BaseResult<ListData<EvidenceCatalogBean>>

}
