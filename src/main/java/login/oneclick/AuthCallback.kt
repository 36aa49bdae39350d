/*
 * Events the one-click login flow reports to its caller, including the result.
 */
package login.oneclick

interface AuthCallback {
    fun onLoginClick()
    fun onSwitchAccount()
    fun onClose()
    fun onBindPhone()
    fun onSuccess(processId: String, authCode: String, token: String)
    fun onFailure(reason: String)
}
