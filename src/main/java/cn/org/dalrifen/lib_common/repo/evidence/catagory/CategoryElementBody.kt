/*
 * Adds a Long pureId to everything ListBody carries.
 */
package cn.org.dalrifen.lib_common.repo.evidence.catagory

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class CategoryElementBody(
    var pureId: Long
) : ListBody()
