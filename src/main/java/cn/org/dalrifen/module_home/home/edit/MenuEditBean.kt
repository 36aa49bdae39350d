/*
 * Holds one named group of home menu icons, an integer flag, and the group's item list.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.annotation.Keep

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

@Keep
class MenuEditBean {
    var iconListName: String? = null
    var isHomeIconList: Int? = null
    var iconList: ArrayList<HomeColumnBean>? = null
}
