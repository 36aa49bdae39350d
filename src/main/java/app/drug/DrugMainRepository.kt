/*
 * Each call wraps one DrugApiService query in the inherited request helper: hot categories, home
 * updates, or a list page.
 */
package app.drug

import app.base.repo.BaseRepository
import app.di2.DrugApiService
import cn.org.dalrifen.lib_base.net.bean.ListBody

class DrugMainRepository(private val service: DrugApiService) : BaseRepository() {
    suspend fun hotSort() = request { service.queryHotCategory() }
    suspend fun updateAdd() = request { service.queryDrugUpdateHome() }
    suspend fun updateAddList(body: ListBody) = request { service.queryDrugUpdateList(body) }
}
