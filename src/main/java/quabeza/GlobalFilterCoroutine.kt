/*
 * Fetches filter data through the repository's DrugApiService, sending a FilterBody built with the
 * fixed value 7.
 */
package quabeza

import cn.org.dalrifen.lib_common.repo.filter.FilterAllBean
import cn.org.dalrifen.lib_common.repo.filter.FilterBody
import cn.org.dalrifen.lib_net.model.BaseResult

class GlobalFilterCoroutine(private val repo: GlobalNewDrugReposition) : suspend () -> BaseResult<FilterAllBean> {
    override suspend operator fun invoke() = repo.api.fetchFilterData(FilterBody(7))

}
