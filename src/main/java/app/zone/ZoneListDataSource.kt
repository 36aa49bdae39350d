/*
 * List view model whose fetch ignores the ListBody and returns the repository's zone list for
 * every request.
 */
package app.zone

import cn.org.dalrifen.lib_base.net.bean.ListBody
import app.base.vm.BaseListViewModel
import cn.org.dalrifen.module_mine.zone.ZoneBean

class ZoneListDataSource constructor(
    private val repo: ZoneRepository
) : BaseListViewModel<ZoneBean>() {

    override suspend fun fetchData(body: ListBody) = repo.zoneList()

}
