/*
 * Fetches the filter defaults and applies them to AllPeriodicalViewModel. A null result, or one
 * where both names are blank, leaves the empty state, and a failed request shows the fail page.
 */
package app.literature.viewmodel

import feature.filter.FilterDataCoroutine

suspend fun AllPeriodicalViewModel.filterDataCoroutine() {
    service.request { FilterDataCoroutine(service, 9)() }
        .handleData()
        .fold(
        {
            if (it != null) {
                uiState.showEmpty()
                val filterOrganBean = it.organVO
                val filterTimeBean = it.timeVO
                val organName = filterOrganBean?.name
                val timeName = filterTimeBean?.name
                if (organName.isNullOrBlank() && timeName.isNullOrBlank()) {
                    uiState.showEmpty()
                } else {
                    Pair(filterOrganBean, filterTimeBean).also { pair ->
                        filterLiveData.value = pair
                    }
                    // Both setters are called with reload false so that the list reloads once,
                    // below, after both values are stored, instead of once per setter.
                    setOrganFilter(filterOrganBean?.name, filterOrganBean?.value, false)
                    setTimeFilter(filterTimeBean?.name, filterTimeBean?.value, false)
                    reload()
                }
            } else {
                uiState.showEmpty()
            }
        },
        this::showFailPage
    )
}
