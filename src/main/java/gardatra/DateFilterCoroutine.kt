/*
 * Requests the saved global filter on a UI coroutine and feeds its organ and time parts into the
 * view model. A null filter, or one where both names are blank, shows the empty state. Request
 * failures go to showFailPage.
 */
package gardatra

import cn.org.dalrifen.lib_common.repo.filter.FilterAllBean
import app.gardatra.repo.GlobalFilterContinuation

/**
 * Loads the saved filter, applies its organ and time parts and reloads the list.
 */
fun GardaTraViewModel.dateFilter() {
    launchUI {
        val result = repo.request(GlobalFilterContinuation(repo))

        handleData(result).fold({ filter: FilterAllBean? ->
            if (filter != null) {
                uiState.showEmpty()
                val organVO = filter.organVO
                val timeVO = filter.timeVO
                if (organVO?.name.isNullOrBlank() && timeVO?.name.isNullOrBlank()) {
                    uiState.showEmpty()
                } else {
                    filterLiveData.value = Pair(organVO, timeVO)
                    // Both setters get force false so neither reloads on its own; the single
                    // reload below then runs with both values in place.
                    setOrganFilter(organVO?.name, organVO?.value, false)
                    setTimeFilter(timeVO?.name, timeVO?.value, false)
                    reload()
                }
            } else {
                uiState.showEmpty()
            }
        }, this@dateFilter::showFailPage)
    }
}
