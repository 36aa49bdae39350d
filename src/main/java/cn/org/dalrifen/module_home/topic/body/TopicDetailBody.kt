/*
 * Request body that carries only a nullable album id.
 */
package cn.org.dalrifen.module_home.topic.body

import androidx.annotation.Keep

@Keep
class TopicDetailBody(var albumId: Long?){
}
