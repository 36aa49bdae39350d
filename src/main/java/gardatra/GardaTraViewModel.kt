/*
 * Paged list view model that keeps one shared request body, warnBody. The organ and time filters
 * are stored as raw values (organType, dateType) plus observable display names. reload copies the
 * raw values into warnBody before the base reload. fetchData sends warnBody through the
 * repository.
 */
package gardatra

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_drug.warn.body.GardaTraBody
import app.gardatra.repo.GardaTraListContinuation
import app.gardatra.repo.GardaTraReposition
import app.base.vm.BaseListViewModel

class GardaTraViewModel(
    val repo: GardaTraReposition
) : BaseListViewModel<GardaTraBean>() {

    @JvmField
    var loading = ObservableBoolean(false)

    @JvmField
    var organName = ObservableField<String>()

    var organType: String? = null
    @JvmField
    var refreshing = ObservableBoolean(false)

    @JvmField
    var timeName = ObservableField<String>()

    var dateType: String? = null
    var filterLiveData = MutableLiveData<Pair<FilterOrganBean?, FilterTimeBean?>>()
    /**
     * Built at construction, while both types are still null; later filter values reach it only
     * through reload.
     */
    val warnBody = GardaTraBody(organType, dateType)

    // The list is reloaded only when forced and the shown name actually changed.
    fun setTimeFilter(name: String?, value: String?, force: Boolean) {
        // The comparison runs before the set, so it sees the old name. With force true, "Week"
        // becoming "Month" reloads. A null name against a stored "" also counts as changed.
        val changed = force && name != timeName.get()
        timeName.set(name ?: "")
        dateType = value
        if (changed) {
            reload()
        }
    }

    fun setOrganFilter(name: String?, value: String?, force: Boolean) {
        val changed = force && name != organName.get()
        organName.set(name ?: "")
        organType = value
        if (changed) {
            reload()
        }
    }

    /**
     * The body argument is ignored; the request always uses warnBody.
     */
    override suspend fun fetchData(body: ListBody): BaseResult<ListData<GardaTraBean>> {
        return repo.request(GardaTraListContinuation(repo, this.warnBody))
    }

    /**
     * Always returns the same warnBody instance, so the base class and fetchData share one object.
     */
    override fun createBody(): ListBody = warnBody

    override fun reload(isRefresh: Boolean, showProgress: Boolean) {
        warnBody.organType = organType
        warnBody.dateType = dateType

        super.reload(isRefresh, showProgress)
    }
}
