/*
 * Request body carrying a phone number, an SMS code and an SMS type, all non-null.
 */
package cn.org.dalrifen.lib_common.repo.code

import androidx.annotation.Keep

@Keep
class CheckCodeBody(
    val phone: String,
    val smsCode: String,
    val smsType: String
)
