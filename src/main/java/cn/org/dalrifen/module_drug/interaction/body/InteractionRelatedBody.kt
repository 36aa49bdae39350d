package cn.org.dalrifen.module_drug.interaction.body

import androidx.annotation.Keep

/**
 * <p>
 * Description: 获取给定的成分的存在相互作用的成分列表
 * </p>
 */
@Keep
class InteractionRelatedBody(var pureInnName: String) {
}
