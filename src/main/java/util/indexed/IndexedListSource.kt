/*
 * Adapts a list to IndexedSource, reporting the list's size and looking items up with getOrNull.
 */
package util.indexed

/**
 * 列表型索引数据源，下标越界时返回 null。
 */
class IndexedListSource<T>(val items: List<T>) : IndexedSource<T> {

    override fun size(): Int = items.size

    override fun getItem(index: Int): T? {
        return items.getOrNull(index)
    }
}
