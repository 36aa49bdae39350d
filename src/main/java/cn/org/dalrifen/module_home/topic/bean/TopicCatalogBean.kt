/*
 * Describes one catalog section of a topic, with its items and whether paging has finished.
 */
package cn.org.dalrifen.module_home.topic.bean

import androidx.annotation.Keep

@Keep
class TopicCatalogBean {
    //目录id
    var catalogId: String ?= null
    //目录内容
    var contentList: ArrayList<TopicListBean> ?= null
    //目录名
    var catalogName: String ?= null
    //是否已加载完
    var isEnd: Boolean = false
}
