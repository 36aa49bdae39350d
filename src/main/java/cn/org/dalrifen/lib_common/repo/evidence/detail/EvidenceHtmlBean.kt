package cn.org.dalrifen.lib_common.repo.evidence.detail

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 证据文档详情
 */
@Keep
class EvidenceHtmlBean {
    // 证据的 ID
    var uuid: String = ""

    // 数据更新的时间
    var updateTime: Long? = null

    // 数据最后一次被访问的时间
    var accessTime: Long? = null

    // 数据状态
    var status: Int? = null

    // 文档目录
    var drugFieldList: ArrayList<EvidenceCatalogBean>? = null

    // 文档内容
    var detail: String? = null

    // 临床证据名字(中文名称)
    var cname: String? = null

    // 临床证据名字(英文名字)
    var ename: String? = null
}
