/*
 * Runs as the catch handler of the unbind flow, so anything emitted here would reach
 * WxUndefinedCollector.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseDto<String>>.handleWxUndefinedError(it: Throwable) {
}
