/*
 * Holds the immutable state of a text-to-image screen: prompt and its review result, reference,
 * model list, committed and draft configurations, task slots, submission phase, coachmarks and
 * error fields. Derived getters compute from these fields whether generation may start, the prompt
 * length limit, the review message to show and whether the reference coachmark applies.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class TextImageCustomPersonState(
    val prompt: String = "",
    val promptReview: PromptReviewState = PromptReviewState.Idle,
    val reference: TextImageReference? = null,
    val models: List<TextImageModelContract> = emptyList(),
    val modelsLoading: Boolean = true,
    val modelsError: String? = null,
    val committed: TextImageConfig? = null,
    val configPreference: TextImageConfigPreferenceState = TextImageConfigPreferenceState.Loading,
    val draft: TextImageConfig? = null,
    val settingsOpen: Boolean = false,
    val taskSlots: List<TextImageTaskSlot> = emptyList(),
    val submissionPhase: TextImageSubmissionPhase = TextImageSubmissionPhase.Idle,
    val coachmarks: TextImageCoachmarkState = TextImageCoachmarkState(),
    val error: String? = null,
    val authorizationRequestId: Long? = null,
    val canContinueAuthorization: Boolean = false,
    val imageMatchFailure: String? = null,
    val imageReplacementFailure: String? = null
) {
    /**
     * Generation needs a committed config; a non-empty trimmed prompt whose untrimmed length is
     * within the limit; an approved review whose text equals the trimmed prompt; no validation
     * error; and a ready pricing snapshot equal to one rebuilt from the current params and
     * reference. No payment or submission may be in progress. For example, approval of "cat" still
     * holds for prompt "cat " but not for "cats".
     */
    val canGenerate: Boolean
        get() {
            val config = committed ?: return false
            val promptContent = prompt.trim()
            val pricingSnapshot = (config.pricing as? PricingState.Ready)?.snapshot
            return promptContent.isNotEmpty() &&
                prompt.length <= promptMaxLength &&
                (promptReview as? PromptReviewState.Approved)?.text == promptContent &&
                config.contract.validationError(config.params, reference) == null &&
                pricingSnapshot != null &&
                pricingSnapshot == config.contract.buildSnapshot(config.params, reference) &&
                submissionPhase !is TextImageSubmissionPhase.PaymentPending &&
                submissionPhase !is TextImageSubmissionPhase.Submitting
        }

    /**
     * Falls back to 2000 without a committed model limit (0 is none: the model list carries no
     * limit); a negative limit becomes 0, which blocks any non-empty prompt.
     */
    val promptMaxLength: Int
        get() = (committed?.model?.maxLength?.takeIf { it != 0 } ?: 2000).coerceAtLeast(0)
    /**
     * Only rejected and technical-failure reviews carry a message; every other review state gives
     * null.
     */
    val promptReviewMessage: String?
        get() = when (val review = promptReview) {
            is PromptReviewState.Rejected -> review.message
            is PromptReviewState.TechnicalFailure -> review.message
            else -> null
        }
    /**
     * Without a committed config the mode is NONE.
     */
    internal val referenceMode: TextImageReferenceMode
        get() = committed?.contract?.referenceMode ?: TextImageReferenceMode.NONE
    /**
     * Both the pending flag and CONTENT_KIND mode must hold, so the coachmark never applies
     * without a committed config.
     */
    internal val referenceCoachmarkEligible: Boolean
        get() = coachmarks.referencePending &&
            referenceMode == TextImageReferenceMode.CONTENT_KIND
}
