package cn.org.dalrifen.module_drug.interaction.body

import androidx.annotation.Keep

/**
 * <p>
 * Description: 查询两个成分之间的相互作用数据 请求实体
 * </p>
 */
@Keep
class InteractionDetailBody(var pureNameOne: String, var pureNameTwo: String) {
}
