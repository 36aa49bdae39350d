package app.zone

import cn.org.dalrifen.lib_base.net.bean.ListBody
import app.base.vm.BaseListViewModel

class ZoneListDataSource constructor(
    private val repo: ZoneRepository
) : BaseListViewModel() {

    /**
     * body is unused, so every fetch makes the same request.
     */
    override suspend fun fetchData(body: ListBody) = repo.zoneList()

}
