/*
 * Runs inside the generation job: it validates the template, builds the submit request and prices
 * it, then stores a GenerationPlan and calls onReady with the attempt id and price. On failure it
 * clears the plan and, if the same template is still selected, shows an error that keeps the
 * previous image.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/** 生成准备任务：计算价格，账号未变且仍是当前任务时保存生成计划。 */
internal suspend fun ImageCustomPersonRp.runPreparationJob(
    pricing: TemplatePricing,
    sourceImage: String,
    quoteUserId: Long?,
    quoteToken: String,
    selectedTplId: String,
    attemptId: Long,
    previousImage: String?,
    onReady: (Long, ToolsWorkPrice) -> Unit
) {
    try {
        // 模板必须带有模型和参考图才能生成。
        val tpl = pricing.tpl?.takeIf { it.modelId.isNotBlank() && it.refImgUrl.isNotEmpty() }
            ?: error("模板生成参数无效")
        val request = buildTaskSubmitRequest(tpl, sourceImage)
        val price = calculateGenerationPrice(request)
        // 报价时的用户快照与当前账号不一致时拒绝结果。
        if (quoteUserId != UserManager.userId || quoteToken != UserManager.token) error("账号已变化，请重新生成")
        warnTemplateSwitched(selectedTplId)
        // Checked after pricing, because generationJob may by then point at a newer job, and a
        // stale job must store no plan and call no callback.
        if (generationJob !== currentCoroutineContext()[Job]) return
        pendingPlan = GenerationPlan(
            attemptId = attemptId,
            modelId = selectedTplId,
            price = price,
            request = request,
            previousImage = previousImage,
            quoteUserId = quoteUserId,
            quoteToken = quoteToken
        )
        onReady(attemptId, price)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is never shown to the user as a preparation error.
        throw e
    } catch (e: Throwable) {
        pendingPlan = null
        // If the user switched template meanwhile, the failure is dropped silently so it does not
        // overwrite the newer selection's state.
        if (tplIdState.value != selectedTplId) return
        generatedImgState.value = UiState.Error(
            data = previousImage,
            message = e.message ?: "风格生成准备失败",
            cause = e
        )
        reportGenerationResult(attemptId, succeeded = false)
        e.message?.let { longToast(it) }
    } finally {
        // Clears the slot only while it still holds this job, so a newer job started meanwhile is
        // kept.
        if (generationJob === currentCoroutineContext()[Job]) generationJob = null
    }
}
