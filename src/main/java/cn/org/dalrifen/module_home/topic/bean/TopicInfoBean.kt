/*
 * Carries a topic's title, brief text and numeric type id.
 */
package cn.org.dalrifen.module_home.topic.bean

import androidx.annotation.Keep

@Keep
class TopicInfoBean {
    var brief: String ?= null
    var title: String ?= null
    var typeId: Long = 0
}
