/*
 * Request body for paging one catalog, identified by album and catalog, plus fields describing the
 * last item received.
 */
package cn.org.dalrifen.module_home.topic.body

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class TopicCatalogListBody (
    var albumId: Long ?= null,
    var catalogId: String ?= null,
    var lastContentId: String ?= null,
    var lastNewsType: Int ?= null,
    var lastRecordType: Int ?= null) : ListBody(){
}
