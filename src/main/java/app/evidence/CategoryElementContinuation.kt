/*
 * Packages one category-element request as a no-argument suspend function. The body is fixed at
 * construction, and each invoke posts it through the repository's lazily created API service.
 */
package app.evidence

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.evidence.catagory.CategoryElementBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean

class CategoryElementContinuation(
    private val repository: EvidenceCatalogRepository,
    private val body: CategoryElementBody,
) : suspend () -> BaseResult<ListData<EvidenceCatalogBean>> {
    override suspend fun invoke(): BaseResult<ListData<EvidenceCatalogBean>> {

        return repository.apiService.value.fetchCategoryElements(body)
    }
}
