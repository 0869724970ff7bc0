/*
 * Logs each response's data, and logs a second message when code is 0; one shared stateless
 * instance serves its callers.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.flow.FlowCollector

class MakeNoticeCollector : FlowCollector<DataResponse<*>>{
    override suspend fun emit(response: DataResponse<*>) {
        LogPrinter.instance.logMessage("obtainMakeNotice：" + response.data)
        if (0 == response.code) {
            LogPrinter.instance.logMessage("obtainMakeNotice")
        }
    }

    companion object {
        /**
         * DeleteMakeNoticeJob collects into this shared instance.
         */
        val instance = MakeNoticeCollector()
    }
}
