/*
 * Holds a guide uuid and an Int type; the companion constants give its three codes.
 */
package cn.org.dalrifen.module_guide.detail

import androidx.annotation.Keep

@Keep
class ReportBody(
    var guideUuid: String?,     //指南id
    var type: Int   //1：分享  2：翻译 3：扫描
) {
    companion object {
        const val REPORT_SHARE = 1
        const val REPORT_TRANSLATE = 2
        const val REPORT_SCAN = 3
    }
}
