/*
 * A ListData page of MessageBean items that also carries an unreadTotal count.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListData

@Keep
class MessageListBean : ListData<MessageBean>() {
    var unreadTotal: Int = 0
}
