package cn.org.dalrifen.lib_common.repo.drug

import androidx.annotation.Keep

/**
 * 药品文档目录
 */
@Keep
class DrugCatalogBean {
    // 目录ID
    val fieldId: String? = null

    // 目录名称
    val fieldName: String? = null

    // 是否选中状态
    var isSelect = false
}
