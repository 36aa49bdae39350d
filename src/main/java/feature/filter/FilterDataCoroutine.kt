/*
 * Callable use case: invoking it posts a FilterBody built from the fixed dataType through the
 * repository's API and returns the raw result.
 */
package feature.filter

import cn.org.dalrifen.lib_common.repo.filter.FilterAllBean
import cn.org.dalrifen.lib_common.repo.filter.FilterBody
import cn.org.dalrifen.lib_net.model.BaseResult

class FilterDataCoroutine(private val repo: FilterRepository, private val dataType: Int) {
    suspend operator fun invoke(): BaseResult<FilterAllBean> {
        return repo.api.fetchFilterData(FilterBody(dataType))
    }
}
