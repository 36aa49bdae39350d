/*
 * Wraps a nullable list of MenuEditBean icon groups in one field.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.annotation.Keep

@Keep
class MenuEditListBean {
    var allVajraDistrictLists: ArrayList<MenuEditBean>? = null
}
