package cn.org.dalrifen.module_drug.interaction.body

import androidx.annotation.Keep

/**
 * <p>
 * Description: 获取医学成分及剂型列表 请求实体
 * </p>
 */
@Keep
class CompositionDetailListBody(var pureNames: String) {
}
