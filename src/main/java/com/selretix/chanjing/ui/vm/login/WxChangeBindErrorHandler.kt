/*
 * Runs as the catch handler of the bind flow with the flow's collector as receiver, so anything
 * emitted here would reach WxChangeBindCollector.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseDto<String>>.handleWxChangeBindError(it: Throwable) {

}
