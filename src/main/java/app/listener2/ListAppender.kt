/*
 * Appends every item of each received list to the target list, in order.
 */
package app.listener2

// 将收到的列表追加到目标列表中
class ListAppender(val target:ArrayList<String>):(List<String>) -> Unit{
    override fun invoke(items: List<String>) {
        target.addAll(items);
    }
}
