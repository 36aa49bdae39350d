package app.mine.data

import app.upload.UploadRepository

object UploadRepositoryDefinition : Function2<vj.a_2, sj.a_2, UploadRepository> {

    /**
     * Unlike the MineApi-backed definitions, this takes nothing from scope.
     */
    override fun invoke(scope: vj.a_2, parameters: sj.a_2): UploadRepository {
        return UploadRepository()
    }
}
