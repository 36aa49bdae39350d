package app.mine.data

import app.mine.about.AboutUsRepository

object AboutUsRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AboutUsRepository> {

    /**
     * Every invoke builds a new AboutUsRepository over the MineApi from the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): AboutUsRepository {
        return AboutUsRepository(scope.get(MineApi::class))
    }
}
