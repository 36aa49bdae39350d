/*
 * Supplies the paged list of all topics, passing each list body to allTopicList through
 * repo.request.
 */
package app.topic.detail

import app.base.vm.BaseListViewModel
import topic2.AllTopicRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.module_home.topic.bean.TopicBean

class TopicListSource(val repo: AllTopicRepository) : BaseListViewModel<TopicBean>() {

    override suspend fun fetchData(body: ListBody) = repo.request { repo.allTopicList(body) }

}
