/*
 * Declares the Retrofit endpoints for the drug features; each is a suspend POST that returns a
 * BaseResult wrapper and sends the annotated body when the method takes one. Methods with no
 * parameter send a POST with no body. Retrofit builds the implementation at runtime (see
 * ApiServiceProvider), and the repository factories in this package pass the resolved instance to
 * their repositories. As with any Retrofit suspend call, a non-2xx response throws HttpException
 * and a network failure throws IOException. Three endpoints declare a nullable BaseResult, so
 * callers of those must check for null before reading the result.
 */
package app.di2

import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_drug.drug.bean.HotSortListBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateDateListBean
import cn.org.dalrifen.module_drug.drug.bean.UpdateListBean
import cn.org.dalrifen.module_drug.drug.body.DrugShareBody
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceSortBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateBean
import cn.org.dalrifen.module_drug.evidence.bean.EvidenceUpdateListBean
import cn.org.dalrifen.module_drug.evidence.body.EvidenceCenterBody
import cn.org.dalrifen.module_drug.global.body.GlobalListBody
import cn.org.dalrifen.module_drug.interaction.bean.CompositionDetailListBean
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean
import cn.org.dalrifen.module_drug.interaction.bean.InteractionDetailBean
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputResultBean
import cn.org.dalrifen.module_drug.interaction.body.CompositionDetailListBody
import cn.org.dalrifen.module_drug.interaction.body.InteractionDetailBody
import cn.org.dalrifen.module_drug.interaction.body.InteractionRelatedBody
import cn.org.dalrifen.module_drug.interaction.body.SearchInputBody
import cn.org.dalrifen.module_drug.warn.body.GardaTraBody
import feature.filter.FilterApi
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Extends FilterApi, so the generated proxy also serves FilterApi's declared calls, and an
 * instance can be passed wherever a FilterApi is expected.
 */
interface DrugApiService : FilterApi{

    /**
     * 药品说明书分享
     */
    @POST("ysz-drug/phmDrug/query/shareData")
    suspend fun shareDrugContent(@Body body: DrugShareBody): BaseResult<ShareContentBean>

    /**
     * 循证中心分享
     */
    @POST("/ysz-drug/ebm/query/shareData")
    suspend fun shareEbmContent(@Body body: DrugShareBody): BaseResult<ShareContentBean>

    /**
     * 循证中心首页，数据拉取
     */
    @POST("/ysz-drug/ebm/query/category")
    suspend fun queryEvidenceCategory(): BaseResult<ListData<EvidenceSortBean>>

    /**
     * Fetches the evidence list filtered by the given EvidenceCenterBody; it returns items of the
     * same EvidenceUpdateBean type as queryEvidenceUpdateHome.
     */
    @POST("/ysz-drug/ebm/query/ebmPureList")
    suspend fun queryEbmPureList(@Body body: EvidenceCenterBody): BaseResult<ListData<EvidenceUpdateBean>>

    /**
     * 循证最近更新，首页数据拉取
     */
    @POST("/ysz-drug/ebm/queryEbmUpdateFieldToHome")
    suspend fun queryEvidenceUpdateHome(): BaseResult<ListData<EvidenceUpdateBean>>

    /**
     * List counterpart of queryEvidenceUpdateHome: it takes a ListBody and returns
     * EvidenceUpdateListBean items, a different type from the home variant's EvidenceUpdateBean.
     */
    @POST("/ysz-drug/ebm/queryEbmUpdateFieldToList")
    suspend fun queryEvidenceUpdateList(@Body body: ListBody): BaseResult<ListData<EvidenceUpdateListBean>>

    /**
     * 药品说明书更新，首页数据拉取
     */
    @POST("/ysz-drug/drugUpdateField/queryDrugUpdateFieldToHome")
    suspend fun queryDrugUpdateHome(): BaseResult<UpdateListBean>

    /**
     * Same pattern for drug updates: the home call returns a single UpdateListBean, while this
     * list call takes a ListBody and returns a ListData of UpdateDateListBean.
     */
    @POST("/ysz-drug/drugUpdateField/queryDrugUpdateFieldToList")
    suspend fun queryDrugUpdateList(@Body body: ListBody): BaseResult<ListData<UpdateDateListBean>>

    /**
     * 互作列表
     */
    @POST("/ysz-drug/pure/listByFirstLetter")
    suspend fun listCompositionNamesByFirstLetter():BaseResult<ListData<CompositionNameListBean>>?

    /**
     * 药品重点分类，循证一级类目
     */
    @POST("/ysz-drug/category/queryHotCategory")
    suspend fun queryHotCategory(): BaseResult<HotSortListBean>

    /**
     * 互作联想
     */
    @POST("/ysz-drug/pure/getPureInnById")
    suspend fun queryCompositionNames(@Body body: InteractionRelatedBody):BaseResult<ListData<CompositionNameListBean>>?

    /**
     * 主搜索页
     */
    @POST("/ysz-drug/phmSearch/mainSuggest")
    suspend fun suggestSearchInput(
        @Body body: SearchInputBody
    ): BaseResult<SearchInputResultBean>

    /**
     * 列表展开详情API
     */
    @POST("/ysz-drug/interaction/info/app")
    suspend fun queryInteractionDetail(@Body body: InteractionDetailBody): BaseResult<InteractionDetailBean>

    /**
     * 新药成分名拉取,列表数据拉取
     */
    @POST("/ysz-drug/newDrug/getDrugList")
    suspend fun queryNewDrugList(@Body body: GlobalListBody): BaseResult<ListData<GlobalNewDrugBean>>

    /**
     * 药品说明书，listByDrugPureNames
     */
    @POST("/ysz-drug/interaction/listByDrugPureNames")
    suspend fun listInteractionByDrugPureNames(@Body body: CompositionDetailListBody) : BaseResult<CompositionDetailListBean>?

    /**
     * 药品警讯，列表数据拉取
     */
    @POST("/ysz-drug/medicalWarn/queryList")
    suspend fun queryGardaTraList(@Body body: GardaTraBody): BaseResult<ListData<GardaTraBean>>

}
