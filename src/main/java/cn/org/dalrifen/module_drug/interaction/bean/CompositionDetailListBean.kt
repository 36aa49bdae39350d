/*
 * Wraps a gradeDescriptionUrl string and a nullable list of CompositionDetailBean entries.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class CompositionDetailListBean(
    var gradeDescriptionUrl: String? = null,
    val medicinePureList: ArrayList<CompositionDetailBean>? = null
)
