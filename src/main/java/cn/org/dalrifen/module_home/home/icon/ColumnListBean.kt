/*
 * Holds two nullable HomeColumnBean lists: list and secondDistrictInfoDTOList.
 */
package cn.org.dalrifen.module_home.home.icon

import androidx.annotation.Keep

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean

@Keep
class ColumnListBean {
    var list: ArrayList<HomeColumnBean>? = null
    var secondDistrictInfoDTOList: ArrayList<HomeColumnBean>? = null
}
