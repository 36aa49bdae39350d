/*
 * Submits the recipient's name, phone, region and address. The loading indicator is hidden in both
 * outcomes, and the result is reported through submitResult as true or false.
 */
package app.message

import cn.org.dalrifen.module_mine.message.SubmitPrizeInfoBody

class SubmitPrizeLoadCoroutine(
    private val viewModel: ExchangePrizeViewModel,
    private val name: String?,
    private val phone: String?,
    private val province: String?,
    private val city: String?,
    private val district: String?,
    private val address: String?
) {
    suspend fun load() {
        val response = viewModel.repo.apiCall {
            viewModel.repo.service.submitPrizeInfo(
                SubmitPrizeInfoBody(
                    name, phone, province, city, district, address
                )
            )
        }
        viewModel.handleData(response).fold({
            viewModel.uiState.hideLoading()
            viewModel.submitResult.value = true
        }, {
            viewModel.uiState.hideLoading()
            viewModel.submitResult.value = false
            viewModel.showError(it)
        })
    }
}
