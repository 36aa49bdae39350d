/*
 * Pairs a pureInnUuid and pureName with a nullable list of DegreeListBean entries.
 */
package cn.org.dalrifen.module_drug.interaction.bean

import androidx.annotation.Keep

@Keep
class CompositionDetailBean(
    var pureInnUuid: String? = null,
    var pureName: String? = null,
    var degreeList: ArrayList<DegreeListBean>? = null
)
