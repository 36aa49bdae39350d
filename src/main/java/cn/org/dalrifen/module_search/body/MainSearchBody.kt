/*
 * Open search request body: keyword, required domain list, optional language, plus ListBody
 * fields.
 */
package cn.org.dalrifen.module_search.body

import androidx.annotation.Keep

import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
open class MainSearchBody(
    var keyWord: String?,
    var domains: List<String>,
    var language: String? = null,
    ) : ListBody()
