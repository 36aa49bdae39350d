package util.indexed

/**
 * 索引数据源接口。
 */
interface IndexedSource<T> {
    /** 当前列表大小 */
    fun size(): Int

    /** 根据下标获取对应元素 */
    fun getItem(index: Int): T?
}
