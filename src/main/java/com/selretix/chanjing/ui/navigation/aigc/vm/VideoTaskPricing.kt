/*
 * Prices a pending video submission and publishes the cost to videoCostRequest only if that
 * submission is still current once the calculation returns. Cancellation is rethrown. Any other
 * failure shows a message and cancels the submission, but only while it is still current, so
 * failures of outdated submissions stay silent.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import kotlinx.coroutines.CancellationException

internal suspend fun AigcVideoGenerateRp.priceVideoSubmission(
    model: AigcModel,
    params: Map<String, AigcModel.ParamValue>,
    pending: AigcVideoGenerateRp.VideoSubmission,
) {
    try {
        val price = calculateVideoPrice(
            model = model,
            params = params,
            referenceMeta = pending.priceInput.referenceMeta,
        )
        // The calculation suspends, so another submission may have become current in the meantime;
        // in that case this result is dropped.
        if (!isCurrentSubmission(submissionId = pending.id)) {
            return
        }
        videoCostRequest.value = VideoCostRequest(
            submissionId = pending.id,
            cost = price.price,
        )
    } catch (error: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being reported as a pricing failure; this
        // catch must stay ahead of the Exception catch below.
        throw error
    } catch (error: Exception) {
        if (isCurrentSubmission(submissionId = pending.id)) {
            // A fixed fallback text is shown when the exception carries no message.
            showMessage(
                message = error.message ?: "价格计算失败，请重试",
                success = false,
            )
            cancelVideoSubmission(submissionId = pending.id)
        }
    }
}
