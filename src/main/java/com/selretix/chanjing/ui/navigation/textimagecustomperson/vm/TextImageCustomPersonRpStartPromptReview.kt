/*
 * Checks a prompt locally and then remotely, turning each outcome, thrown errors included, into a
 * review state that is stored only while it still matches the current prompt.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PromptReviewState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update

/**
 * Pass the already trimmed prompt, because the result is applied only when it equals the current
 * prompt after trim.
 */
internal suspend fun TextImageCustomPersonRp.runPromptReview(reviewedPrompt: String) {
    val state = try {
        // Prompts made only of digits are rejected locally without a remote check.
        if (reviewedPrompt.all { it.isDigit() }) {
            // An empty prompt also lands here, since all() is true when there are no characters.
            PromptReviewState.Rejected(reviewedPrompt, "输入内容不可为纯数字，请重试")
        } else {
            val reviewResponse = commonController.commonCheck(
                "text",
                CommonCheck.Request(promptContent = reviewedPrompt),
            )
            val data = reviewResponse.data
            // A response flagged as successful but with null data is treated as a technical
            // failure, not a rejection.
            if (reviewResponse.success && data != null) {
                if (data.isLegal) {
                    PromptReviewState.Approved(reviewedPrompt)
                } else {
                    PromptReviewState.Rejected(reviewedPrompt, rejectionReason(data))
                }
            } else {
                PromptReviewState.TechnicalFailure(
                    reviewedPrompt,
                    reviewResponse.msg.ifBlank { "内容审核失败，请重试" },
                )
            }
        }
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of recording a failure state.
        throw cause
    } catch (cause: Throwable) {
        PromptReviewState.TechnicalFailure(reviewedPrompt, cause.message ?: "内容审核失败，请重试")
    }
    // Only apply the result if the prompt has not changed since the review started.
    mutableState.update { current: TextImageCustomPersonState ->
        if (current.prompt.trim() == reviewedPrompt) current.copy(promptReview = state) else current
    }
}
