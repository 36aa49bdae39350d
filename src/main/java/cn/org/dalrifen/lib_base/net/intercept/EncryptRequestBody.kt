/*
 * Request payload pairing a data string with an md5 string.
 */
package cn.org.dalrifen.lib_base.net.intercept

import androidx.annotation.Keep

@Keep
class EncryptRequestBody(val data: String, val md5: String)
