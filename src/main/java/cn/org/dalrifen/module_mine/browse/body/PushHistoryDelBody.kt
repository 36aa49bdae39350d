/*
 * Data holder for a check-all flag and a list of Long ids.
 */
package cn.org.dalrifen.module_mine.browse.body

import androidx.annotation.Keep

@Keep
class PushHistoryDelBody(var isCheckAll: Int, var uuidList: List<Long>)
