/*
 * Koin definition function that returns a new PhoneCodeRepository on every invoke and reads
 * neither the scope nor the parameters.
 */
package app.mine.data

import app.phonecode.PhoneCodeRepository

object PhoneCodeRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PhoneCodeRepository> {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): PhoneCodeRepository {
        return PhoneCodeRepository()
    }
}
