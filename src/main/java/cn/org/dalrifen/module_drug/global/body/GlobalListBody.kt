/*
 * Holds the organ, approval and date filters for a paged list request.
 */
package cn.org.dalrifen.module_drug.global.body

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class GlobalListBody(
    var organType: String?,
    var approveType: String?,
    var dateType: String?
) : ListBody()
