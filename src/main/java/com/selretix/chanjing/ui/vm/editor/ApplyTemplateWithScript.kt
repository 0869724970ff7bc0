/*
 * Works like applyTemplate, but routes responses through OnTemplateSelectedWithScriptCollector so
 * that initialScript reaches applyTemplateDetail. The flow is: fetch the template detail, collect
 * each emitted response, rethrow cancellation, and log any other exception. The failure message is
 * shown only while the request generation is still current.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import unnamed.CommonUtils
import java.util.concurrent.CancellationException

/**
 * 应用模板，并带入初始脚本
 */
internal suspend fun VideoEditorViewModel.applyTemplateWithScript(
    templateId: String,
    requestGeneration: Long,
    initialScript: String,
) {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.onTemplateSelectedWithScript - Getting template detail for id: $templateId")

        val request = TemplateDetailV2Request(videoTemplateId = templateId)
        // collect suspends until the repository flow completes, so exceptions thrown by the
        // collector also land in the catch blocks below.
        projectRepository.getTemplateDetail(request).collect(
            OnTemplateSelectedWithScriptCollector(
                viewModel = this,
                requestGeneration = requestGeneration,
                templateId = templateId,
                initialScript = initialScript,
            ),
        )
    } catch (error: CancellationException) {
        // This must stay ahead of the Exception catch, which would otherwise treat cancellation as
        // a template failure.
        throw error
    } catch (error: Exception) {
        LogPrinter.logThrowable("VideoEditorViewModel.onTemplateSelectedWithScript - Error applying template", error)
        if (isRequestGenerationCurrent(requestGeneration)) {
            CommonUtils.setModelText("应用模板失败：", error.message, this)
        }
    }
}
