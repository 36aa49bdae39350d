package collection

import androidx.annotation.Keep

/**
 * 收藏状态查询/收藏操作的请求体
 * resType is the content kind ("NEWS", "EBM", "GUIDE", ...), resSubType its sub kind where the
 * kind has several (e.g. 2002 guide, 4005 drug topic), selectId the content's id. state is only
 * sent when collecting: 1 collect, 0 cancel.
 */
@Keep
class CollectionBody(
    var resType: String,
    var resSubType: Int? = null,
    var selectId: String? = null,
    var state: Int? = null
)
