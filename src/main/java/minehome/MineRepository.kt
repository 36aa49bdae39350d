package minehome

import app.base.repo.BaseRepository
import app.mine.data.MineApi
import cn.org.dalrifen.module_mine.collect.bean.CollectRecordBody

/**
 * Repository of the mine tab over MineApi; the calls go through BaseRepository's request forms.
 */
class MineRepository(val service: MineApi) : BaseRepository() {

    /** One page of the user's favourites of the type in [body] (collect/CollectViewModel). */
    suspend fun getCollectList(body: CollectRecordBody) = request { service.queryCollectList(body) }
}
