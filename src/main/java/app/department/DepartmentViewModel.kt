package app.department

import androidx.databinding.ObservableBoolean
import androidx.databinding.m_2
import androidx.lifecycle.s_2
import app.base.vm.BaseViewModel
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.module_guide.department.DepartmentBean
import cn.org.dalrifen.module_guide.department.DepartmentFilterBean
import cn.org.dalrifen.module_guide.department.SortBean

class DepartmentViewModel(private val repo: DepartmentRepository) : BaseViewModel() {

     var departmentState = ObservableBoolean(false)

    var departmentList = m_2<DepartmentBean>()

    var childDepartmentList = m_2<DepartmentBean>()

    var sortState = ObservableBoolean(false)

    var sortList = m_2<SortBean>()

    var languageState = ObservableBoolean(false)

    var languageList = m_2<SortBean>()

    /**
     * Resolved once per view model instance, so a later change of current user is not picked up
     * here.
     */
    private val currentUserId by lazy { UserUtils.currentUser?.uid.toString() }

    fun getUserId(): String {
        return currentUserId
    }

    var departmentFilterData = s_2<DepartmentFilterBean>()

    var cacheDepartmentData = s_2<CacheDepartmentBean>()

    /**
     * A null bean leaves its uuid and name fields null in the saved cache row; uid is stored as
     * given.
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
            // With an empty id there is no lookup, and cacheDepartmentData keeps its previous
            // value.
            if(getUserId().isNotEmpty()){
                val department = repo.dao.findDepartment(getUserId())
                cacheDepartmentData.i(department)
            }
        }
    }

    fun departmentFilter() {
        launchUI {
            // A failed response goes to handleFail, and departmentFilterData is left unchanged.
            repo.departmentFilter()
                .handleData()
                .fold({ departmentFilterData.i(it) }, ::handleFail)
        }
    }


}
