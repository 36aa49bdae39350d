package cn.org.dalrifen.module_h5.bean

import androidx.annotation.Keep

/**
 * H5导航栏显示数据结构
 */
@Keep
class ShowTitleBean {
    /**
     * 导航栏是否显示
     */
    var show = false

    /**
     * 导航栏标题
     */
    var navigationTitle = ""
}
