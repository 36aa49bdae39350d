/*
 * Saves a user's chosen department, sort and language as one cache record, reads that record back
 * by user id, and fetches filter options from the repository. Each operation runs in a launchUI
 * coroutine and hands its result to observers by posting to LiveData, while the Observable fields
 * hold selection and loading state for binding.
 */
package app.department

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.module_guide.department.DepartmentBean
import cn.org.dalrifen.module_guide.department.DepartmentFilterBean
import cn.org.dalrifen.module_guide.department.SortBean

class DepartmentViewModel(private val repo: DepartmentRepository) : BaseViewModel() {

     var loading = ObservableBoolean(false)

    var departments = ObservableField<DepartmentBean>()

    var selectedDepartment = ObservableField<DepartmentBean>()

    var languageLoading = ObservableBoolean(false)

    var languages = ObservableField<SortBean>()

    var sortLoading = ObservableBoolean(false)

    var sorts = ObservableField<SortBean>()

    /**
     * Evaluated once on first access, so a later user switch is not seen; with no current user the
     * null uid becomes the text "null", not an empty string.
     */
    private val currentUserId by lazy { UserUtils.currentUser?.uid.toString() }

    val userId: String
        get() = currentUserId

    var filter = MutableLiveData<DepartmentFilterBean>()

    var cachedDepartment = MutableLiveData<CacheDepartmentBean>()

    /**
     * Uses the uid argument rather than userId; a null bean leaves its id and name fields null in
     * the saved record.
     */
    fun insertDepartment(uid: String, chiDepartBean: DepartmentBean?, sortBean: SortBean?, languageBean: SortBean?){
        launchUI {
            val bean = CacheDepartmentBean()
            bean.userId = uid
            bean.departUUid = chiDepartBean?.uuid
            bean.departName = chiDepartBean?.title
            bean.sortUUid = sortBean?.uuid
            bean.sortName = sortBean?.title
            bean.languageId = languageBean?.uuid
            bean.languageName = languageBean?.title
            repo.dao.saveDepartment(bean)
        }

    }

    fun queryDepartment(){
        launchUI {
            // With an empty id there is no lookup, and cachedDepartment keeps its previous
            // value.
            if(userId.isNotEmpty()){
                val department = repo.dao.findDepartment(userId)
                cachedDepartment.postValue(department)
            }
        }
    }

    fun loadFilterData() {
        launchUI {
            // A failed response goes to postFail, and filter is left unchanged.
            handleData(repo.departmentFilter())
                .fold({ filter.postValue(it) }, ::postFail)
        }
    }


}
