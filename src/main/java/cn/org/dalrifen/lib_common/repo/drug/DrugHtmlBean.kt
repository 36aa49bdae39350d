package cn.org.dalrifen.lib_common.repo.drug

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 药品文档详情
 */
@Keep
class DrugHtmlBean {
    // 药品的 ID
    var uuid: String = ""

    // 药品数据更新的时间
    var updateTime: Long = 0

    // 药品数据最后一次被访问的时间
    var accessTime: Long = 0

    // 药品数据状态
    var status: Int = 0

    // 药品文档目录
    var drugFieldList: ArrayList<DrugCatalogBean>? = null

    // 药品文档内容
    var detail: String? = null
}
