/*
 * Holds the authcode, processId and token carried by OneLoginBody.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
class OneLoginParam(var authcode: String,
                    var processId: String,
                    var token: String
)
