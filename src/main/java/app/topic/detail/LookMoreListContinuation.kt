/*
 * Loads the catalog rows for listBody and publishes them with the end flag; a null list becomes
 * empty and a null end flag becomes false.
 */
package app.topic.detail

import cn.org.dalrifen.module_home.topic.bean.TopicListBean

suspend fun TopicDetailViewModel.lookMoreList() =
    handleData(repo.request { repo.topicCatalogList(listBody) }).fold({
        uiState.showEmpty()
        pagedItems.value = Pair((it?.list) as? ArrayList<TopicListBean> ?: arrayListOf(), it?.isEnd ?: false)
    }, this::showError)
