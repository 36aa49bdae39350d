package app.mine.data

import app.phonecode.PhoneCodeRepository

object PhoneCodeRepositoryDefinition : Function2<vj.a_2, sj.a_2, PhoneCodeRepository> {

    /**
     * Unlike the MineApi-backed definitions, this takes nothing from scope.
     */
    override fun invoke(scope: vj.a_2, parameters: sj.a_2): PhoneCodeRepository {
        return PhoneCodeRepository()
    }
}
