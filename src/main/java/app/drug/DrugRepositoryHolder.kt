package app.drug

import app.base.BaseApplication
import app.base.repo.BaseRepository
import cn.org.dalrifen.module_drug.db.DrugCategoryDataBase

/**
 * Drug repository holding the lazily opened category database DAO.
 * 药品模块 Repository，懒加载药品分类数据库的 DAO
 */
class DrugRepositoryHolder : BaseRepository() {

    /**
     * The DAO is opened on first access, not at construction, and is reused afterwards.
     */
    val drugDao by lazy {
        DrugCategoryDataBase.getDatabase(BaseApplication.getInstance(), "", null).getDao()
    }
}
