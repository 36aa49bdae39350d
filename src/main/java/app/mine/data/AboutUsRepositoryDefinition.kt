package app.mine.data

import app.mine.about.AboutUsRepository

object AboutUsRepositoryDefinition : Function2<vj.a_2, sj.a_2, AboutUsRepository> {

    /**
     * Every invoke builds a new AboutUsRepository over the MineApi from scope.c.
     */
    override fun invoke(scope: vj.a_2, parameters: sj.a_2): AboutUsRepository {
        return AboutUsRepository(scope.c(MineApi::class, null, null))
    }
}
