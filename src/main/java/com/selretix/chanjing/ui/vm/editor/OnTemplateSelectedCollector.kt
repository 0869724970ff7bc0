/*
 * Handles template-detail responses for one selection. While the request generation is current, a
 * code-0 response applies its detail with no initial script. Any other code logs a warning and
 * shows the server message, or a default text if there is none.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import kotlinx.coroutines.flow.FlowCollector

internal class OnTemplateSelectedCollector(
    private val viewModel: VideoEditorViewModel,
    private val requestGeneration: Long,
    private val templateId: String,
) : FlowCollector<DataResponse<*>> {

    override suspend fun emit(value: DataResponse<*>) {
        with(viewModel) {
            // This is checked on every emission, so responses that arrive after a newer request
            // started are dropped.
            if (!isRequestGenerationCurrent(requestGeneration)) return
            // Null data on success is ignored; non-null data of another type throws
            // ClassCastException, which applyTemplate's catch handles.
            if (value.code == 0) {
                (value.data as TemplateDetailV2Response?)?.let { detail ->
                    applyTemplateDetail(templateId, detail, null, requestGeneration)
                }
            } else {
                LogPrinter.logWarningNoThrowable(LogPrinter, "VideoEditorViewModel.onTemplateSelected - Failed to get template detail: ${value.msg}")
                showError(value.msg ?: "获取模板详情失败")
            }
        }
    }

}
