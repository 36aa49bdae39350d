/*
 * Holds upload configuration as a single nullable token string.
 */
package cn.org.dalrifen.lib_common.repo.upload

import androidx.annotation.Keep

@Keep
class UploadConfigBean {
    val pharmacyToken: String? = null
}
