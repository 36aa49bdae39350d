package app.mine.data

import app.message.MessageRepository

object MessageRepositoryDefinition : Function2<vj.a_2, sj.a_2, MessageRepository> {

    /**
     * Every invoke builds a new MessageRepository over the MineApi from scope.c.
     */
    override fun invoke(scope: vj.a_2, parameters: sj.a_2): MessageRepository {
        return MessageRepository(scope.c(MineApi::class, null, null))
    }
}
