package search.api

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.bean.SearchSuggestBean
import cn.org.dalrifen.module_search.body.MainSearchBody
import cn.org.dalrifen.module_search.body.WordAssociationBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the search endpoints. Both are suspend POSTs on the phmSearch path.
 */
interface SearchService {

    /**
     * 主搜索：按关键词和板块返回每个板块的结果列表
     */
    @POST("/ysz-drug/phmSearch/mainSearch")
    suspend fun mainSearch(@Body body: MainSearchBody): BaseResult<SearchResultBean>

    /**
     * 搜索联想：按关键词和板块返回联想词
     */
    @POST("/ysz-drug/phmSearch/mainSuggest")
    suspend fun wordAssociation(@Body body: WordAssociationBody): BaseResult<SearchSuggestBean>
}
