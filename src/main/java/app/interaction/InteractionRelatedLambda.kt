package app.interaction

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean
import cn.org.dalrifen.module_drug.interaction.body.InteractionRelatedBody

/**
 * Looks up composition names related to one drug name, which is never null.
 */
class InteractionRelatedLambda(
    val repository: InteractionMainRepository,
    val drugName: String
) : suspend () -> BaseResult<ListData<CompositionNameListBean>> {
    override suspend fun invoke(): BaseResult<ListData<CompositionNameListBean>> {
        // The service may give no result at all; that comes back as an empty result, which
        // request reports as failed.
        return repository.api.queryCompositionNames(InteractionRelatedBody(drugName)) ?: BaseResult()
    }

}
