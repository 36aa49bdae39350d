/*
 * Fetches the full topic list by passing the ListBody straight to HomeApi.queryAlbumList.
 */
package topic2

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import home.HomeApi

class AllTopicRepository(private val api: HomeApi) : BaseRepository() {

    suspend fun allTopicList(body: ListBody) = api.queryAlbumList(body)

}
