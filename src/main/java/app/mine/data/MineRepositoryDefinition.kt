/*
 * Koin definition function: each invoke builds a new MineRepository over the scope's MineApi and
 * ignores the definition parameters.
 */
package app.mine.data

import minehome.MineRepository

object MineRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MineRepository> {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): MineRepository {
        return MineRepository(scope.get(MineApi::class))
    }
}
