/*
 * Reports two events for a clicked history task, using the app resolved from that task.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表历史记录点击数字人0
import com.selretix.chanjing.ext.跟创列表历史记录点击数字人1
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp

private class CreateCustomPersonClick(
    private val rp: AigcHistoryRp,
    private val task: AigcTask
) {
    suspend fun run() {
        // If no app resolves, neither event is reported.
        val app = rp.getAppByTask(task) ?: return
        reportEvent(跟创列表历史记录点击数字人0.copy(optValue = app.name))
        // A null tplId is sent as an empty string.
        reportEvent(跟创列表历史记录点击数字人1.copy(optValue = task.tplId.orEmpty()))
    }
}
