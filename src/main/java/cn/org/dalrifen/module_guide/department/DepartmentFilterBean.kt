/*
 * Holds the three option lists the filter page loads: departments, languages and guide types.
 */
package cn.org.dalrifen.module_guide.department

import androidx.annotation.Keep

@Keep
class DepartmentFilterBean {
    val departmentList: ArrayList<DepartmentBean>? = null
    val guideLanguageList: ArrayList<SortBean>? = null
    val queryGuideTypeList: ArrayList<SortBean>? = null
}
