/*
 * Holds old, new and plain password strings, each null unless passed.
 */
package cn.org.dalrifen.module_login.module.newpassword

import androidx.annotation.Keep

@Keep
class PassWordBody constructor(
    private val oldPassword: String? = null,
    val newPassword: String? = null,
    val password: String? = null
) {

}
