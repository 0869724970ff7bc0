/*
 * Reports a failed digital-person delete by showing the error message as a toast.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除我的数字人失败
 */
private suspend fun FlowCollector<ResponseDto<Any?>>.deleteMyDigitalPersonError(e: Throwable) {
    // A null message shows nothing.
    e.message?.toast()
}
