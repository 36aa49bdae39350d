/*
 * Holds the LiveData for the prize exchange screen. The load coroutines in this package call repo
 * and write their results here.
 */
package app.message

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_mine.message.ExchangePrizeInfoBean
import cn.org.dalrifen.module_mine.message.ProvinceBean

class ExchangePrizeViewModel(val repo: ExchangePrizeRepository) : BaseViewModel() {
    val provinces: MutableLiveData<List<ProvinceBean>> = MutableLiveData()
    val prizeInfo: MutableLiveData<ExchangePrizeInfoBean> = MutableLiveData()
    /**
     * SubmitPrizeLoadCoroutine sets this to true or false after each submit.
     */
    val submitResult: MutableLiveData<Boolean> = MutableLiveData()
}
