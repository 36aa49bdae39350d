/*
 * Nullable WeChat account, telephone and hours read by AboutUsActivity; the setters are private,
 * so other code can only read them.
 */
package cn.org.dalrifen.module_mine.about

import androidx.annotation.Keep

@Keep
class AboutUsBean {
    var phmWxService: String? = null
        private set

    var phmCustomerServiceTelphone: String? = null
        private set

    var phmWorkingHours: String? = null
        private set
}
