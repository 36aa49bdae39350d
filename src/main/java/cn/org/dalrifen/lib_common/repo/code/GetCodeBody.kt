/*
 * Request body carrying a phone number and an SMS type, with no code.
 */
package cn.org.dalrifen.lib_common.repo.code

import androidx.annotation.Keep

@Keep
class GetCodeBody(
    val phone: String,
    val smsType: String
)
