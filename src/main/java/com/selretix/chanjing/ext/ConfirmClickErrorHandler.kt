/*
 * Ignores the collector and error it receives and asks the view model to reload user labels and
 * the hot-spot exclusive list.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmClickErrorHandler(private val vm: CopywritingRp) {
    suspend operator fun invoke(fc: FlowCollector<ResponseDto<Any>>, e: Throwable?) {
        vm.requestUserLabels()
        vm.refreshHotSpotExclusiveList()
    }
}
