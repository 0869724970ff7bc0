/*
 * Builds bind params from the auth code in mutableUiState, sends them through
 * userAccountRp.bindWx, and hands each response to WxChangeBindCollector, suspending until the
 * flow completes.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.entity.login.params.LoginRequestParams
import kotlinx.coroutines.flow.catch

suspend fun UserAccountViewModel.wxChangeBind() {
    val params = LoginRequestParams.WxUnbindOrBindParams(code = mutableUiState.value.wxAuthCode)
    userAccountRp.bindWx(params)
        .catch {
            // Errors are swallowed; the flow ends without emitting
            handleWxChangeBindError(it)
        }
        .collect(WxChangeBindCollector(this))
}
