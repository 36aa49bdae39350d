package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult

class InteractionMainLambda(
    val repository: InteractionMainRepository
) : suspend () -> BaseResult<List<String>> {
    override suspend fun invoke(): BaseResult<List<String>> {
        // Takes no parameters; requests composition names by first letter.
        return repository.api.listCompositionNamesByFirstLetter()
    }

}
