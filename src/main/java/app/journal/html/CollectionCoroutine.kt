/*
 * Sends a collect (flag 1) or cancel (flag 0) request under type NEWS and hands the result with
 * the collected flag to collectState.
 */
package app.journal.html

class CollectionCoroutine(private val viewModel: JournalHtmlViewModel, private val pageNum: Int, private val collect: Boolean, private val keyword: String) {
    suspend operator fun invoke() {
        val result = viewModel.collectionRepo.collect("NEWS", pageNum, if (collect) 1 else 0, keyword)
        viewModel.collectState(result, viewModel.collected)
    }
}
