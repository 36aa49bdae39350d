/*
 * Builds a new UploadRepository on each invoke for Koin and uses nothing from the scope or the
 * definition parameters.
 */
package app.mine.data

import app.upload.UploadRepository

object UploadRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, UploadRepository> {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): UploadRepository {
        return UploadRepository()
    }
}
