/*
 * Requests winner info for prizeId and posts it to prizeInfo. A failure calls showFailPage
 * instead.
 */
package app.message

import cn.org.dalrifen.module_mine.message.ExchangePrizeInfoBody

class ExchangePrizeInfoLoadCoroutine(private val viewModel: ExchangePrizeViewModel, private val prizeId: String?) {
    suspend fun load() {
        val response = viewModel.repo.apiCall { viewModel.repo.service.getWinnerInfo(ExchangePrizeInfoBody(prizeId ?: "")) }
        viewModel.handleData(response).fold({
            // Only the success branch writes prizeInfo, so observers keep the previous value after
            // a failure.
            viewModel.prizeInfo.value = it
        }, viewModel::showFailPage)
    }
}
