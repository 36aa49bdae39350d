/*
 * Unbinds WeChat on the server, then on success calls finishLogin with isLogin false, which clears
 * the stored WeChat fields.
 */
package account.settings

suspend fun AccountSettingViewModel.unbindWeChatSuspend() {
    uiState.showLoading()
    val result = weChatRepo.execute { weChatRepo.api.closeBindWechat() }
    handleData(result).fold(
        { AccountSettingViewModel.finishLogin(this, result, false) },
        this::loginInvalid
    )
}
