/*
 * Passes the inverted success flag of each unbind response to setRememberMe, so success gives
 * false and failure gives true.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal class WxUndefinedCollector(private val model: UserAccountViewModel) :
    FlowCollector<ResponseDto<String>> {
    override suspend fun emit(value: ResponseDto<String>) {
        model.setRememberMe(!value.isSuccess())
    }
}
