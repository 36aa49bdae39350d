/*
 * Groups a topic's base info, share content and catalog sections into one detail result.
 */
package cn.org.dalrifen.module_home.topic.bean

import androidx.annotation.Keep

import cn.org.dalrifen.module_api.share.bean.ShareContentBean

@Keep
class TopicDetailBean {
    var baseInfo: TopicInfoBean ?= null
    var shareInfo: ShareContentBean ?= null
    var catalogList: ArrayList<TopicCatalogBean>? = null
}
