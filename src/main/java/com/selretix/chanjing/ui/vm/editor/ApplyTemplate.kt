/*
 * Fetches a template's detail by id and feeds each emitted response to
 * OnTemplateSelectedCollector, which applies it with no initial script. Cancellation is rethrown.
 * Any other exception is logged and shown as a failure message, but only while this request
 * generation is still current.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import unnamed.CommonUtils
import java.util.concurrent.CancellationException

/**
 * 应用模板
 */
internal suspend fun VideoEditorViewModel.applyTemplate(
    templateId: String, 
    requestGeneration: Long
) {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.onTemplateSelected - Getting template detail for id: $templateId")

        val request = TemplateDetailV2Request(videoTemplateId = templateId)
        projectRepository.getTemplateDetail(request).collect(
            OnTemplateSelectedCollector(
                viewModel = this,
                requestGeneration = requestGeneration,
                templateId = templateId
            )
        )
    } catch (error: CancellationException) {
        // CancellationException is a subclass of Exception, so it must be caught and rethrown
        // first; otherwise the generic catch below would swallow coroutine cancellation.
        throw error
    } catch (error: Exception) {
        LogPrinter.logThrowable("VideoEditorViewModel.onTemplateSelected - Error applying template", error)
        // Errors from a superseded request are logged but not shown to the user.
        if (isRequestGenerationCurrent(requestGeneration)) {
            CommonUtils.setModelText("应用模板失败：", error.message, this)
        }
    }
}
