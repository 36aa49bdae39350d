package app.mine.data

import minehome.MineRepository

object MineRepositoryDefinition : Function2<vj.a_2, sj.a_2, MineRepository> {

    /**
     * Every invoke builds a new MineRepository around the MineApi that scope.c returns.
     */
    override fun invoke(scope: vj.a_2, parameters: sj.a_2): MineRepository {
        return MineRepository(scope.c(MineApi::class, null, null))
    }
}
