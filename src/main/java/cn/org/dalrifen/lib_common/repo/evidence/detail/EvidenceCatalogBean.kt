package cn.org.dalrifen.lib_common.repo.evidence.detail

import androidx.annotation.Keep

/**
 * 证据文档目录
 */
@Keep
class EvidenceCatalogBean {
    // 目录 ID
    val fieldId: String? = null

    // 目录名称
    val fieldName: String? = null

    // 是否选中状态
    var isSelect = false
}
