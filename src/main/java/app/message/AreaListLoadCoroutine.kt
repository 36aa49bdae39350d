/*
 * Fetches the area group list through the repository and, when the returned list is not empty,
 * hands it to ProvinceListConsumer. Failures go to noHandleFail.
 */
package app.message

import app.util3.ResourceUtils.Companion.ifNotEmpty

class AreaListLoadCoroutine(private val viewModel: ExchangePrizeViewModel) {
    suspend fun load() {
        val response = viewModel.repo.apiCall { viewModel.repo.service.queryAreaGroup() }
        viewModel.handleData(response).fold({
            data -> ifNotEmpty(data?.list, block = ProvinceListConsumer(viewModel))
        }, viewModel::noHandleFail)
    }
}
