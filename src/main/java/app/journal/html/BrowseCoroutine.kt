/*
 * Runs the view model's htmlRepo browse call for one journal and session key.
 */
package app.journal.html

class BrowseCoroutine(private val viewModel: JournalHtmlViewModel, private val journalId: Int, private val sessionKey: String) {
    suspend operator fun invoke() {
        viewModel.htmlRepo.browse(journalId, sessionKey)
    }
}
