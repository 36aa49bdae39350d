package search.repo

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.body.MainSearchBody

/**
 * One main-search request, handed to the repository's request so it runs with the shared error
 * handling.
 */
class MainSearchFunction(
    val repository: SearchRepository,
    val body: MainSearchBody
) : suspend () -> BaseResult<SearchResultBean> {
    override suspend fun invoke(): BaseResult<SearchResultBean> {
        return repository.service.mainSearch(body)
    }
}
