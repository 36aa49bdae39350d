/*
 * Publishes the province list to the view model's provinces LiveData, replacing the previous
 * value.
 */
package app.message

import cn.org.dalrifen.module_mine.message.ProvinceBean

class ProvinceListConsumer(private val viewModel: ExchangePrizeViewModel) : Function1<List<ProvinceBean>, Unit> {
    override fun invoke(data: List<ProvinceBean>) {
        viewModel.provinces.value = data
    }
}
