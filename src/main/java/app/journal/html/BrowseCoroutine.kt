package app.journal.html

class BrowseCoroutine(private val viewModel: JournalHtmlViewModel, private val journalId: Int, private val sessionKey: String) {
    /**
     * Nothing is done with the response here.
     */
    suspend operator fun invoke() {
        // The second parameter keeps its default value
        viewModel.htmlRepo.browseJournal(journalId, token = sessionKey)
    }
}
