/*
 * Queries the new drug list through the repository's DrugApiService with the given body, returning
 * the paged BaseResult unchanged, as a suspend function value.
 */
package quabeza

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_drug.global.body.GlobalListBody

class GlobalListCoroutine(private val repo: GlobalNewDrugReposition, private val body: GlobalListBody) :
    suspend () -> BaseResult<ListData<GlobalNewDrugBean>> {
    override suspend operator fun invoke() =
        repo.api.queryNewDrugList(body)

}
