/*
 * Sends a phone rebinding request, replacing a null encryptedData or iv with an empty string so
 * ModifyPhoneBody gets no nulls.
 */
package mine.phone

import cn.org.dalrifen.module_mine.phone.ModifyPhoneBody

suspend fun ModifyPhoneRepository.bindPhone(
    phoneNumber: String,
    verfyCode: String,
    encryptedData: String?,
    iv: String?,
    token: String
) = service.updateBindPhone(
    ModifyPhoneBody(
        phoneNumber,
        verfyCode,
        encryptedData ?: "",
        iv ?: "",
        token
    )
)
