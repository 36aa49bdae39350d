/*
 * Declares how drug data is loaded: version configurations are read directly, while the element
 * and category lists for one drug ID come from suspending calls, so those two must be called from
 * inside a coroutine.
 */
package app.drug.dao

import cn.org.dalrifen.lib_common.db.other.VersionConfigBean
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean
import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean

interface DrugDataSource {
    /**
     * 版本配置
     */
    fun loadVersionConfigs(): List<VersionConfigBean>

    /**
     * 加载药品元素列表
     * @param drugId 药品ID
     */
    suspend fun loadDrugElements(drugId: String, isLoad2Hit: Boolean): List<DrugElementBean>

    suspend fun loadDrugCategories(drugId: String): List<DrugCategoryListBean>
}
