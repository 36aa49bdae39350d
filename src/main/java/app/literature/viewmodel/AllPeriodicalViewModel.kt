/*
 * Drives a paged list of periodicals narrowed by an organ filter and a time filter. Each setter
 * stores a display name in an observable field and a filter value in impactFactor or subject. The
 * overridden reload copies both values into the single periodicalListBody that fetchData sends, so
 * a value set without a reload takes effect only at the next reload. getFilterData loads the
 * default filters, and subscribe results are posted to subscribeResultLiveData.
 */
package app.literature.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.literature.repository.AllPeriodicalListCoroutine
import app.literature.repository.LiteratureTraceRepository
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_literature.literature.bean.AllPeriodicalBean
import cn.org.dalrifen.module_literature.literature.body.AllPeriodicalListBody
import feature.filter.FilterRepository
import kotlinx.coroutines.Job

class AllPeriodicalViewModel(val repo: LiteratureTraceRepository) :
    BaseListViewModel<AllPeriodicalBean>() {
    var impactFactor: String? = null
    var subject: String? = null
    val service by lazy { FilterRepository() }
    @JvmField var isLoading = ObservableBoolean(false)
    @JvmField var organNameText = ObservableField<String>()
    @JvmField var isFailed = ObservableBoolean(false)
    @JvmField var timeNameText = ObservableField<String>()
    var filterLiveData = MutableLiveData<Pair<FilterOrganBean?, FilterTimeBean?>>()
    var subscribeResultLiveData = MutableLiveData<Triple<Boolean, Boolean, Int>>()
    private var loadJob2: Job? = null
    fun setTimeFilter(timeName: String?, filterValue: String?, reload: Boolean) {
        // The name is compared before it is stored, so a reload happens only when one is asked for
        // and the name has changed; passing the name the field already holds stores the new value
        // but does not reload.
        val isRefresh = reload && timeName != timeNameText.get()
        val name = timeName ?: ""
        timeNameText.set(name)
        this.subject = filterValue
        if (isRefresh) {
            reload()
        }
    }

    fun setOrganFilter(organName: String?, filterValue: String?, reload: Boolean) {
        // Same rule as the time filter: reload only when asked to and the organ name differs from
        // the one shown.
        val isRefresh = reload && organName != organNameText.get()
        val name = organName ?: ""
        organNameText.set(name)
        this.impactFactor = filterValue
        if (isRefresh) {
            reload()
        }
    }

    /**
     * Built when the view model is created, while impactFactor and subject are still null; reload
     * overwrites both fields before each fetch.
     */
    private var periodicalListBody = AllPeriodicalListBody(impactFactor, subject)

    override fun createBody(): ListBody {
        return periodicalListBody
    }

    override suspend fun fetchData(body: ListBody): BaseResult<ListData<AllPeriodicalBean>> {
        // Ignores the body argument and always requests with periodicalListBody, which holds the
        // filter values copied by reload.
        return repo.request(AllPeriodicalListCoroutine(repo, periodicalListBody))

    }

    /**
     * Loads the filter choices; once they are set, the list reloads with them.
     */
    fun getFilterData() {
        launchUI { filterDataCoroutine() }
    }

    /**
     * Subscribes to, or with [ifSub] set unsubscribes from, the periodical at [position]; the
     * result comes back through subscribeResultLiveData.
     */
    fun subscribePeriodical(ifSub: Boolean, sourceId: Long?, sourceName: String?, viewSource: String?, position: Int) {
        launchUI { subscribePeriodicalCoroutine(ifSub, sourceId, sourceName, viewSource, position) }
    }

    override fun reload(isRefresh: Boolean, isForce: Boolean) {
        periodicalListBody.impactFactor = impactFactor
        periodicalListBody.subject = subject
        super.reload(isRefresh, isForce)
    }
}
