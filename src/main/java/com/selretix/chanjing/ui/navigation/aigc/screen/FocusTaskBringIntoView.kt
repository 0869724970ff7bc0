/*
 * Scrolls a task's item into view only when that task is the current focus, first waiting for the
 * next frame before making the request.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.selretix.chanjing.db.pojo.aigc.AigcTask

private class FocusTaskBringIntoView(
    private val task: AigcTask,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val focusTask: MutableState<AigcTask?>
) {
    suspend fun run() {
        // Matched by id; a null focus never matches.
        if (focusTask.value?.id == task.id) {
            // 等待一帧后，再滚动到可见区域
            withFrameNanos { }
            bringIntoViewRequester.bringIntoView()
        }
    }
}
