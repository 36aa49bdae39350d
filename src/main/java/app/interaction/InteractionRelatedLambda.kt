package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.body.InteractionRelatedBody

/**
 * Looks up composition names related to one drug name, which is never null.
 */
class InteractionRelatedLambda(
    val repository: InteractionMainRepository,
    val drugName: String
) : suspend () -> BaseResult<List<String>> {
    override suspend fun invoke(): BaseResult<List<String>> {
        return repository.api.queryCompositionNames(InteractionRelatedBody(drugName))
    }

}
