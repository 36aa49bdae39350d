/*
 * Holds a version check result: update, force and tip flags as integers, version, download URL,
 * platform, tip lines and tip interval.
 */
package cn.org.dalrifen.lib_common.repo.update

import androidx.annotation.Keep

@Keep
class VersionUpdateBean {
    //是否有更新
    val updateFlag: Int = 0

    //提示类型
    val tipType: Int = 0

    //强制升级标志
    val forceFlag: Int = 0

    //版本号
    val ver: String? = null

    //下载地址
    val downloadUrl: String? = null

    //终端平台
    val platform: String? = null

    //提示文案
    val tipContent: List<String>? = null

    //提示时间间隔
    val tipTime: Int = 0

}
