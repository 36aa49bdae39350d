package item

/**
 * 推送/站内信点击埋点的内容：来源类型、标题、ID、正文与内容类型
 */
class ItemBean(
    val pushType: String?,
    val pushTitle: String?,
    val pushId: Long?,
    val pushContent: String?,
    val contentType: String?,
)
