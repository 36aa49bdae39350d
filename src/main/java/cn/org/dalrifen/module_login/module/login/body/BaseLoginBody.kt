/*
 * Base for the login request bodies, holding a grant type set by each subclass plus private client
 * id and secret fields with default values.
 */
package cn.org.dalrifen.module_login.module.login.body

import androidx.annotation.Keep

@Keep
open class BaseLoginBody(
    var grantType: String,
    private val clientId: String = "your_client_id", // APP编码
    private val clientSecret: String = "your_client_secret"// APP秘钥
)
