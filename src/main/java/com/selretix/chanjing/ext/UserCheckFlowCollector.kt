/*
 * Wraps a FlowCollector of UserCheckDto. It unwraps each ResponseDto to its data and forwards that
 * data only when isEnable is true.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.PrivilegeCheckDto.UserCheckDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.FlowCollector

class UserCheckFlowCollector(
    private val collector: FlowCollector<UserCheckDto?>
) :
    FlowCollector<ResponseDto<UserCheckDto>> {
    override suspend fun emit(value: ResponseDto<UserCheckDto>) {
        // Null data or a disabled check is forwarded as null rather than dropped, so downstream
        // gets one value per response.
        collector.emit(value.data?.takeIf { it.isEnable })
    }
}
