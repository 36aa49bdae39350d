/*
 * Loads a topic's details and flattens its catalogs into one row list for display. Each catalog
 * with content adds a header row with recordType -1, then its items, then a footer row with
 * recordType -2 if the catalog is not at its end. The flat list and the catalog list are then
 * published together.
 */
package app.topic.detail

import app.util3.ResourceUtils
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.topic.bean.TopicListBean

suspend fun TopicDetailViewModel.topicDetailInfo(topicId: Long?) =
    handleData(repo.request { repo.topicDetailInfo(topicId) }).fold({
        uiState.showEmpty()
        if (it != null) {
            topicDetail.value = it
            // Example: two catalogs, one with 3 items and isEnd false and one with 2 items and
            // isEnd true, give 4 + 3 = 7 rows.
            ResourceUtils.ifNotEmpty(it.catalogList) { list ->
                val listItems: ArrayList<TopicListBean> = arrayListOf()
                list.forEach { catalog ->
                    ResourceUtils.ifNotEmpty(catalog.contentList) { items ->
                        // header row of the catalog
                        listItems.add(TopicListBean().apply {
                            recordType = -1
                            catalogId = catalog.catalogId
                            catalogName =
                                catalog.catalogName
                        })
                        items.forEach { item ->
                            item.apply {
                                catalogName =
                                    catalog.catalogName
                                catalogId = catalog.catalogId
                            }
                        }
                        listItems.addAll(items)
                        // footer row for catalogs that have more content
                        if (!catalog.isEnd) {
                            listItems.add(TopicListBean().apply {
                                recordType = -2
                                catalogId = catalog.catalogId
                                catalogName =
                                    catalog.catalogName
                            })
                        }
                    }

                }
                this.listItems.value = listItems
                catalogs.value = list
            }
        } else {
            // A successful call that returns no detail is shown as an error.
            uiState.showError()
        }
    }, {
        // Code 4004 shows the server message with the offline image, and any other failure shows
        // the no-network state.
        if (it.code == 4004) uiState.showError(message = it.msg, drawable = R.drawable.base_img_page_offine)
        else uiState.showNoNetwork()
    })
