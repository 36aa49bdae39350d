/*
 * Wraps the department-list request in handleResponse and lazily obtains the database DAO used for
 * cached department selections.
 */
package app.department

import app.base.repo.BaseRepository
import cn.org.dalrifen.lib_common.db.ToolDatabase
import guide.di.GuideApi

class DepartmentRepository(private val service: GuideApi) : BaseRepository() {
    val dao by lazy(LazyThreadSafetyMode.NONE) { ToolDatabase.getInstance().evidenceDao }
    suspend fun departmentFilter() = handleResponse { service.queryDepList() }

}
