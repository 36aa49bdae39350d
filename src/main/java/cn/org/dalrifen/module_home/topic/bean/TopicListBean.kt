/*
 * A list item tagged with its catalog id and name.
 */
package cn.org.dalrifen.module_home.topic.bean

import androidx.annotation.Keep

import cn.org.dalrifen.lib_common.util.AllTypeBean

@Keep
class TopicListBean : AllTypeBean(){
    companion object {
        /**
         * Negative item types mark the catalog header and "more" rows.
         */
        const val ITEM_TYPE_CATALOG = -1
        const val ITEM_TYPE_MORE = -2
    }
    var catalogId: String ?= null
    var catalogName: String ?= null
}
