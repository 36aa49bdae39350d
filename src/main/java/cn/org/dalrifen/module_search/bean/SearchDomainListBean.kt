/*
 * A serializable pair of a search domain key and its display name.
 */
package cn.org.dalrifen.module_search.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SearchDomainListBean(
    var domain: String?,
    var name: String?
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized data readable after the class changes.
         */
        private const val serialVersionUID = 5120939387657234756L
    }
}
