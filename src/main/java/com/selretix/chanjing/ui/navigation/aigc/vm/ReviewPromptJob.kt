/*
 * Checks a prompt for content violations and reports the outcome through applyPromptReviewState.
 * All-digit prompts are rejected locally without a request; otherwise the text goes to the
 * authenticated text check, and success needs both a successful call and a legal verdict.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException

internal suspend fun AigcVideoGenerateRp.reviewPromptJob(reviewedPrompt: String) {
    // An empty prompt also satisfies all() and gets this error.
    if (reviewedPrompt.all { it.isDigit() }) {
        applyPromptReviewState(
            reviewedPrompt,
            UiState.Error(reviewedPrompt, "输入内容不可为纯数字，请重试")
        )
        return
    }
    runCatching {
        val dtoResult = commonController.commonCheckWithAuth(
            "text",
            CommonCheck.Request(text = reviewedPrompt),
        )
        val response = dtoResult.data
        val result = if (dtoResult.success && response != null && response.isLegal) {
            UiState.Success(reviewedPrompt)
        } else {
            UiState.Error(reviewedPrompt, "存在违规内容")
        }
        applyPromptReviewState(reviewedPrompt, result)
    }.getOrElse { throwable ->
        if (throwable is CancellationException) {
            // Cancellation is rethrown so runCatching does not swallow coroutine cancellation as a
            // review failure.
            throw throwable
        }
        applyPromptReviewState(
            reviewedPrompt,
            UiState.Error(
                reviewedPrompt,
                throwable.message ?: "内容审核失败，请重试",
                throwable,
            ),
        )
    }
}
