package quabeza

import cn.org.dalrifen.lib_common.repo.filter.FilterBody

class GlobalFilterCoroutine(private val repo: GlobalNewDrugReposition) {
    /**
     * Reads repo.api at call time and sends a new filter request on every invocation.
     */
    suspend operator fun invoke() = repo.api.fetchFilterData(FilterBody(7))
}
