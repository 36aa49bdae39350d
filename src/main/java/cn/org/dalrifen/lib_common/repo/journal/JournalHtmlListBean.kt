/*
 * Wraps a list of journal entries that defaults to null, not empty.
 */
package cn.org.dalrifen.lib_common.repo.journal

import androidx.annotation.Keep

@Keep
class JournalHtmlListBean {

    val list: ArrayList<JournalHtmlBean>? = null
}
