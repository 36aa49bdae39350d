package app.interaction

import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean

class InteractionMainLambda(
    val repository: InteractionMainRepository
) : suspend () -> BaseResult<ListData<CompositionNameListBean>> {
    override suspend fun invoke(): BaseResult<ListData<CompositionNameListBean>> {
        // Takes no parameters; requests composition names by first letter. The service may give
        // no result at all; that comes back as an empty result, which request reports as failed.
        return repository.api.listCompositionNamesByFirstLetter() ?: BaseResult()
    }

}
