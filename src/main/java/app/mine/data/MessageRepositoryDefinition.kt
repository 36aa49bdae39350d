package app.mine.data

import app.message.MessageRepository

object MessageRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MessageRepository> {

    /**
     * Every invoke builds a new MessageRepository over the MineApi from the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): MessageRepository {
        return MessageRepository(scope.get(MineApi::class))
    }
}
