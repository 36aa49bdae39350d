/*
 * Sends the logout request through the repository's execute wrapper and returns its result.
 */
package account.settings

suspend fun LoginOutRepository.loginOut() = execute { loginOutApi.logOutPhm() }
