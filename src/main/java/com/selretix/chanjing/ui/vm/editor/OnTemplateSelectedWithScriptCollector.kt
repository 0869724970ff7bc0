/*
 * Handles template-detail responses for a selection that carries an initial script. While the
 * request generation is current, a code-0 response applies its detail together with initialScript.
 * Any other code logs a warning and shows the server message, or a default text when the message
 * is null.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.TemplateDetailV2Response
import kotlinx.coroutines.flow.FlowCollector

internal class OnTemplateSelectedWithScriptCollector(
    private val viewModel: VideoEditorViewModel,
    private val requestGeneration: Long,
    private val templateId: String,
    private val initialScript: String,
) : FlowCollector<DataResponse> {

    override suspend fun emit(value: DataResponse) {
        with(viewModel) {
            // Stale responses are dropped before any state change or error display.
            if (!isRequestGenerationCurrent(requestGeneration)) return
            // Successful responses with null data do nothing; data of an unexpected type throws
            // ClassCastException into applyTemplateWithScript's catch.
            if (value.code == 0) {
                (value.data as TemplateDetailV2Response?)?.let { detail ->
                    applyTemplateDetail(
                        templateId,
                        detail,
                        initialScript,
                        requestGeneration,
                    )
                }
            } else {
                LogPrinter.logWarningNoThrowable(
                    LogPrinter,
                    "VideoEditorViewModel.onTemplateSelectedWithScript - Failed to get template detail: ${value.msg}",
                )
                // The message falls back to a fixed default when the server sends none.
                showError(value.msg ?: "获取模板详情失败")
            }
        }
    }
}
