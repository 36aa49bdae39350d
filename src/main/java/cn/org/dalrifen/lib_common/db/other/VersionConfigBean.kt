/*
 * Holds a version, default empty, and a nullable value.
 */
package cn.org.dalrifen.lib_common.db.other

import androidx.annotation.Keep

@Keep
class VersionConfigBean(var version: String = "", var value: String? = null)
