/*
 * Fetches the whole getDPList result as a single page and passes each emitted value to a collector
 * built from the id and the state callback. Any exception from fetching or collecting is logged
 * and swallowed.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.DPListRequest
import kotlinx.coroutines.CoroutineScope

internal class VideoEditorViewModelCurrentInitStoryboard1(
    private val model: VideoEditorViewModel,
    private val id: String,
    private val onCurrentStateCallBack: (Int) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Page 1 with Int.MAX_VALUE as the page size asks for every entry at once, so no
            // paging loop follows.
            model.editorRepository.getDPList(DPListRequest(page = 1, pageSize = Int.MAX_VALUE))
                .collect(VideoEditorViewModelCurrentInitStoryboard11(id, onCurrentStateCallBack))
        } catch (e: Exception) {
            // The catch only logs and does not call onCurrentStateCallBack.
            LogPrinter.logThrowable("VideoEditorViewModel,加载公共数字人失败", e)
        }
    }
}
