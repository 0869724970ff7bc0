/*
 * Loads pricing for a person-video quote, rechecks that the account, voice, model, model contract,
 * resolution and name still match, builds the add-person request and passes it to
 * submitPreparedPerson on Main. Any failed check throws and goes to the failure branch, which
 * reports analytics and shows the error on Main. The finally block resets preparation on Main
 * under NonCancellable, so cleanup runs after success, failure or cancellation.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

private suspend fun ImageCustomPersonConfigRp.prepareAddCustomPersonPreparationJob(pricingInput: PersonVideoPricingInput, quoteUserId: Long?, quoteToken: String?, audioInitializationJob: Job?, selectedModelId: String?, selectedModel: AigcModel?, selectedResolution: String?, personName: String?, prompt: String?, analyticsAttemptId: Long?, attemptId: Long, onReady: (Long, ToolsWorkPrice, ImageCustomPersonSubmitReport) -> Unit) {
    // The caller's job, possibly null, is passed to every Main-thread step below.
    val activeJob = coroutineContext[Job]
    try {
        try {
            val pricing = loadPersonVideoPricing(pricingInput)
            // A login change during pricing aborts instead of submitting under another account.
            if (quoteUserId != UserManager.userId || quoteToken != UserManager.token) {
                error("账号已变化，请重新生成")
            }
            // Waits for audio setup before reading the selected audio id; a null job skips
            // waiting.
            audioInitializationJob?.join()
            val voiceId = selectedAudioIdState.value?.takeIf { it.isNotBlank() } ?: error("请选择声音")
            // Takes only the first emission, kept only when its id equals the normalized voice id.
            val voice = mediaDao.observeAudio(voiceId).firstOrNull()?.takeIf {
                val audioId = normalizeVoiceId(voiceId)
                audioId != null && it.id == audioId
            } ?: error("声音尚未加载完成")
            val resolvedModelId = selectedModelId ?: error("请选择模型")
            val model = selectedModel?.takeIf { it.id == resolvedModelId } ?: error("模型尚未加载完成")
            // Rejects a contract that differs from the model's current entry in
            // personVideoModelsState.
            val modelContract = pricing.input.modelContract?.takeIf { it == personVideoModelsState.value[resolvedModelId] } ?: error("模型配置尚未加载完成")
            if (supportsClarity(model) && selectedResolution == null) {
                error("请选择分辨率")
            }
            val currentName = personName.takeIf(::isValidPersonName) ?: error("请输入名称")
            val request = buildAddPersonRequest(args.image, currentName, prompt, voice.id, model, modelContract, normalizeGender(args.gender), pricing.aspectRatio, args.folderId, pricing.fields)
            val successReport = ImageCustomPersonSubmitReport(
                audioId = request.audioManId,
                modelId = request.modelId,
                modelName = model.name,
                clarity = request.clarity,
                promptInfo = request.refPrompt,
            )
            withContext(Dispatchers.Main) {
                submitPreparedPerson(activeJob, attemptId, pricing, request, analyticsAttemptId, model, quoteUserId, quoteToken, onReady, successReport)
            }
        } catch (cancelled: CancellationException) {
            analyticsAttemptId?.let(styleActionAnalytics::cancel)
            throw cancelled
        } catch (failure: Throwable) {
            analyticsAttemptId?.let {
                styleActionAnalytics.reportFailure(
                    analyticsId = it,
                    result = StyleExtensionAnalyticsResult.FAIL,
                    message = "submit_prepare_failed",
                )
            }
            withContext(Dispatchers.Main) {
                showPreparationFailure(activeJob, analyticsAttemptId, failure)
            }
        }
    } finally {
        // Always reset the preparation state, even when cancelled
        withContext(NonCancellable + Dispatchers.Main) {
            resetPreparation(activeJob)
        }
    }
}
