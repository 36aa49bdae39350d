/*
 * Repository that sends a GardaTraBody list query and a filter-data fetch through DrugApiService,
 * each wrapped in the inherited request helper.
 */
package app.gardatra.repo

import app.base.repo.BaseRepository
import app.di2.DrugApiService
import cn.org.dalrifen.lib_common.repo.filter.FilterBody
import cn.org.dalrifen.module_drug.warn.body.GardaTraBody

class GardaTraReposition constructor(
    private var api: DrugApiService
) : BaseRepository() {
    suspend fun gardaTraList(body: GardaTraBody) = request { api.queryGardaTraList(body) }

    suspend fun globalFilter() = request { api.fetchFilterData(FilterBody(8)) }
}
