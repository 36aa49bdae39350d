/*
 * Keeps the global new drug list and its three filters: drug category (organ), approval and time
 * (date). Each update method puts the display name in an observable field for binding and the raw
 * type in a var. reload copies those vars into the shared listBody, which fetchData sends through
 * repo. loadFilters runs globalFilter in launchUI to set the first filters.
 */
package drug.global.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.filter.FilterApprovalBean
import cn.org.dalrifen.lib_common.repo.filter.FilterOrganBean
import cn.org.dalrifen.lib_common.repo.filter.FilterTimeBean
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_drug.global.body.GlobalListBody
import quabeza.GlobalListCoroutine
import quabeza.GlobalNewDrugReposition

/**
 * 全球新药列表，筛选条件：
 *
 * 1、药品类别
 * 2、审批
 * 3、时间
 */
class GlobalNewDrugViewModel(val repo: GlobalNewDrugReposition) : BaseListViewModel<GlobalNewDrugBean>() {

    /**************************************** 请求数据体 ********************************************/

    var organType: String? = null

    var approveType: String? = null

    var dateType: String? = null

    /**
     * Built once from the vars, which are still null here. The body is then kept, and its fields
     * are rewritten on every reload rather than rebuilt.
     */
    val listBody = GlobalListBody(organType, approveType, dateType)

    /**************************************** 标题类型 *********************************************/
    @JvmField
    val organFlag = ObservableBoolean(false)

    // 药品类别选择
    @JvmField
    val organName = ObservableField<String>()

    @JvmField
    val approvalFlag = ObservableBoolean(false)

    // 审批选择
    @JvmField
    val approvalName = ObservableField<String>()

    @JvmField
    val timeFlag = ObservableBoolean(false)

    // 时间选择
    @JvmField
    val timeName = ObservableField<String>()

    /*************************************** 请求数据方法 *******************************************/
    override suspend fun fetchData(listBody: ListBody): BaseResult<ListData<GlobalNewDrugBean>> {
        // Sends this.listBody, not the listBody argument, so the request carries the filter values
        // that reload copied in.
        return repo.request(GlobalListCoroutine(repo, this.listBody))
    }

    override fun reload(showSubmit: Boolean, showLoading: Boolean) {
        // The three values are copied in before super.reload is called, so the body holds the
        // current filter choices when the reload runs.
        listBody.organType = organType
        listBody.approveType = approveType
        listBody.dateType = dateType
        super.reload(showSubmit, showLoading)
    }

    /************************************** 设置筛选数据 ********************************************/
    // 药品类别选择
    fun updateOrgan(name: String?, organType:String?, submit:Boolean){
        // Compared before the set below, or the name would always match. Only a submitted,
        // different name reloads: picking the shown name again does nothing. A null name against a
        // stored empty string counts as changed, since null is never stored.
        val nameChanged = submit && name != organName.get()
        organName.set(name?:"")
        this.organType = organType
        if(nameChanged){
            reload()
        }
    }

    // 审批选择
    fun updateApproval(name: String?, approveType:String?, submit:Boolean){
        val nameChanged = submit && name != approvalName.get()
        approvalName.set(name?:"")
        this.approveType = approveType
        if(nameChanged){
            reload()
        }
    }

    // 时间选择
    fun updateTime(name: String?, dateType:String?, submit:Boolean){
        val nameChanged = submit && name != timeName.get()
        timeName.set(name?:"")
        this.dateType = dateType
        if(nameChanged){
            reload()
        }
    }

    // 筛选标题
    val filterResult = MutableLiveData<Triple<FilterOrganBean?, FilterApprovalBean?, FilterTimeBean?>>()

    /**
     * Loads the three filter groups; once they are applied, [globalFilter] reloads the list.
     */
    fun loadFilters() = launchUI { globalFilter() }


}
