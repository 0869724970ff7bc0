/*
 * Sends default-argument unbind params through userAccountRp.unbindWx and hands each response to
 * WxUndefinedCollector, suspending until the flow completes.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.entity.login.params.LoginRequestParams
import kotlinx.coroutines.flow.catch

suspend fun UserAccountViewModel.wxUndefined() {
    val params = LoginRequestParams.WxUnbindOrBindParams()
    userAccountRp.unbindWx(params)
        .catch {
            // Errors are swallowed; the flow ends without emitting
            handleWxUndefinedError(it)
        }
        .collect(WxUndefinedCollector(this))
}
