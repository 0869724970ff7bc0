/*
 * Completes a prepared add-custom-person submission. If the attempt is still current, it stores a
 * SubmitPlan and then calls onReady with the attempt id, price and report. Otherwise it only
 * releases analytics state.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.dto.AiCreationAddCustomPerson
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.Job

private fun ImageCustomPersonConfigRp.finishPreparedAddCustomPerson(
    activeJob: Job,
    attemptId: Long,
    pricing: PersonVideoPricing,
    body: AiCreationAddCustomPerson.Request,
    analyticsAttemptId: Long?,
    model: AigcModel,
    quoteUserId: Long?,
    quoteToken: String?,
    onReady: (Long, ToolsWorkPrice?, ImageCustomPersonSubmitReport?) -> Unit,
    report: ImageCustomPersonSubmitReport,
) {
    // A cancelled or superseded preparation only releases its analytics attempt.
    if (!submitRunningState.value || prepareJob !== activeJob || submitAttemptSeq != attemptId) {
        analyticsAttemptId?.let(styleActionAnalytics::discardAttempt)
        // Clears pendingAttemptId only when it belongs to this attempt, so a newer pending attempt
        // stays recorded.
        if (pendingAttemptId == analyticsAttemptId) pendingAttemptId = null
        return
    }

    // If buildPriceRequestBody returns null, error() throws IllegalStateException.
    // pendingAttemptId is then left set and onReady never runs.
    submitPlan = SubmitPlan(
        attemptId,
        pricing.price,
        body,
        analyticsAttemptId,
        buildPriceRequestBody(model, pricing.fields, args.image) ?: error("模型ID无效"),
        quoteUserId,
        quoteToken,
    )
    if (pendingAttemptId == analyticsAttemptId) {
        pendingAttemptId = null
    }
    // Runs last, so callers see submitPlan already set for this attempt.
    onReady(attemptId, pricing.price, report)
}
