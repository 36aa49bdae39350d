/*
 * Repository that fetches the advertising list from MineApi through the inherited request wrapper.
 */
package app.zone

import app.base.repo.BaseRepository
import app.mine.data.MineApi

class ZoneRepository constructor(
    private val service: MineApi
) : BaseRepository() {

    suspend fun zoneList() = request { service.getAdvertisingList() }

}
