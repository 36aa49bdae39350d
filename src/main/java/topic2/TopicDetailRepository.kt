/*
 * Forwards topic catalogue and detail requests to HomeApi, and topicDetailInfo first wraps its
 * possibly null id in a TopicDetailBody.
 */
package topic2

import cn.org.dalrifen.module_home.topic.body.TopicCatalogListBody
import cn.org.dalrifen.module_home.topic.body.TopicDetailBody
import collection.CollectionRepository
import home.HomeApi

class TopicDetailRepository(private val api: HomeApi) : CollectionRepository() {

    suspend fun topicCatalogList(body: TopicCatalogListBody) = api.queryAlbumContentList(body)

    suspend fun topicDetailInfo(id:Long?) = api.queryAlbumInfo(TopicDetailBody(id))


}
