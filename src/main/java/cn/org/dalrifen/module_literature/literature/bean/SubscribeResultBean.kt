/*
 * Holds a single flag marking a first subscription, which starts out false.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep

@Keep
class SubscribeResultBean {
    var firstSub = false//是否第一次订阅
}
