/*
 * Holds one cached journal entry: nullable detail text plus identifier, type, time and status
 * fields.
 */
package cn.org.dalrifen.lib_common.repo.journal

import androidx.annotation.Keep

@Keep
class JournalHtmlBean {

    var detail:String?=null

    var uuid: String = ""

    var bpContentType: String? = null

    var contentType: Int = 0

    var accessTime: Long = 0

    var updateTime: Long = 0

    var status: Int = 0
}
