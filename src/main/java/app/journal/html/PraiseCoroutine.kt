/*
 * Sends a like or unlike request. On success it sets praised to the requested flag and shows the
 * matching toast; on failure it passes the error to loginInvalid.
 */
package app.journal.html

import cn.org.dalrifen.module_h5.R

class PraiseCoroutine(private val viewModel: JournalHtmlViewModel, private val journalId: Int, private val sessionKey: String, private val praiseFlag: Boolean) {
    suspend operator fun invoke() {
        val body = viewModel.praiseRepo.request { viewModel.praiseRepo.praise(journalId, sessionKey, praiseFlag) }
        viewModel.handleData(body).fold(
            {
                // praised changes only after a successful response.
                viewModel.praised.set(praiseFlag)
                viewModel.uiState.showToastRes(if (praiseFlag) R.string.ui_praise_success else R.string.ui_cancel_praise_success)
            },
            { viewModel.loginInvalid(it) }
        )
    }
}
