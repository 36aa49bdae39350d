/*
 * Wrapper holding a nullable list of UpdateBean entries.
 */
package cn.org.dalrifen.module_drug.drug.bean

import androidx.annotation.Keep

@Keep
class UpdateListBean {
	val list: List<UpdateBean>? = null
}
