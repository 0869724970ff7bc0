/*
 * Passes the success flag of each bind response to setRememberMe, so a successful response sets it
 * true and a failed one false.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal class WxChangeBindCollector(private val model: UserAccountViewModel) :
    FlowCollector<ResponseDto<String>> {
    override suspend fun emit(value: ResponseDto<String>) {
        model.setRememberMe(value.isSuccess())
    }

}
