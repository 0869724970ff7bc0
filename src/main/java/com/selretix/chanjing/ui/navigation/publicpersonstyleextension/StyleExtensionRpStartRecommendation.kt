/*
 * Requests a recommended prompt, clips it with limitPrompt, and writes the text, grapheme count
 * and truncation flag into the shared state. Success and failure are both reported through
 * finishRecommendation with an analytics code, and a failure also emits a message effect. Every
 * step that changes state is skipped once recommendationSeq has moved past attemptId.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.net.dto.GetStyleExtensionPrompt
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun StyleExtensionRp.startRecommendationBody(
    request: GetStyleExtensionPrompt.Request,
    attemptId: Long
) {
    try {
        try {
            val response = aigcController.getStyleExtensionPromptAuthed(request)
            val data = response.data?.trim().orEmpty()
            // A failed response is turned into an exception so the catch below maps it to an
            // analytics code. A successful response with a null or blank payload becomes
            // empty_result.
            if (!response.success) {
                throw StyleExtensionApiException(
                    code = response.code,
                    message = response.msg.trim().ifEmpty { "推荐描述生成失败" }
                )
            }
            if (data.isEmpty()) throw StyleExtensionEmptyRecommendation()
            val recommendedPrompt = limitPrompt(data)
            // A newer recommendation attempt has started; drop this result.
            if (attemptId != recommendationSeq.get()) return

            mutableState.update {
                it.copy(
                    prompt = recommendedPrompt.text,
                    promptGraphemeCount = recommendedPrompt.graphemeCount,
                    promptLimitReached = recommendedPrompt.truncated
                )
            }
            finishRecommendation(attemptId, StyleExtensionAnalyticsResult.SUCCESS, null)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            if (attemptId != recommendationSeq.get()) return
            finishRecommendation(
                attemptId,
                StyleExtensionAnalyticsResult.FAIL,
                when (error) {
                    is StyleExtensionEmptyRecommendation -> "empty_result"
                    is StyleExtensionApiException -> error.analyticsCode()
                    else -> "request_failed"
                }
            )
            emit(StyleExtensionEffect.Message("推荐描述生成失败，请手动输入"))
        }
    } finally {
        // The loading flag is cleared on every exit, including cancellation, but only by the
        // current attempt, so a newer request stays loading.
        if (attemptId == recommendationSeq.get()) {
            mutableState.update {
                it.copy(
                    recommendationLoading = false
                )
            }
        }
    }
}
