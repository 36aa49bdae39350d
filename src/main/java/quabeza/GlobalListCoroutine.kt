package quabeza

import cn.org.dalrifen.module_drug.global.body.GlobalListBody

/**
 * The body is fixed at construction, so every call sends that same instance.
 */
class GlobalListCoroutine(private val repo: GlobalNewDrugReposition, private val body: GlobalListBody) {
    suspend operator fun invoke() =
        repo.api.queryNewDrugList(body)
}
