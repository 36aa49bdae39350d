/*
 * Pairs a date string with a list of literature ids; both must be supplied, since neither has a
 * default.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep

@Keep
class LiteratureLimitSaveBean(
    var date: String,
    var literatureIds: ArrayList<Long>
)
