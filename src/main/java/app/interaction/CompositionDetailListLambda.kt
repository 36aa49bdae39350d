/*
 * Suspend function object that asks the drug API for interactions of the given composition names.
 * A null compositionName is sent as an empty string, and the result, which may be null, is
 * returned unchanged.
 */
package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.bean.CompositionDetailListBean
import cn.org.dalrifen.module_drug.interaction.body.CompositionDetailListBody

class CompositionDetailListLambda(
    val repository: CompositionDetailListRepository,
    val compositionName: String?
) : suspend () -> BaseResult<CompositionDetailListBean>? {
    override suspend fun invoke(): BaseResult<CompositionDetailListBean>? {
        return repository.api.listInteractionByDrugPureNames(
            CompositionDetailListBody(
                pureNames = compositionName ?: ""
            )
        )
    }

}
