/*
 * Carries nullable organType and dateType filters in addition to ListBody's fields.
 */
package cn.org.dalrifen.module_drug.warn.body

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class GardaTraBody(var organType: String?, var dateType: String?) : ListBody()
