/*
 * Plain mutable holder of an id, initial, name and uuid.
 */
package cn.org.dalrifen.module_guide.db

import androidx.annotation.Keep

@Keep
class MakeBean {
    var id = 0

    var initial: String? = null

    var name: String? = null

    var uuid: String? = null
}
