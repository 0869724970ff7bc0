/*
 * Runs the agreement dialog's countdown: once a second it lowers the shared counter and relabels
 * the Agree button, then enables the button.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.databinding.DialogVoiceCloneAgreementBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 协议阅读倒计时，到时后可同意。
 */
internal suspend fun countdownAgreeButton(
    scope: CoroutineScope,
    remainingSeconds: Ref.IntRef,
    binding: DialogVoiceCloneAgreementBinding,
) {
    // A start value of 0 or less skips the loop and enables the button at once; cancellation ends
    // the loop early.
    while (remainingSeconds.element > 0 && scope.isActive) {
        delay(1_000)
        remainingSeconds.element -= 1
        // Starting from 5, the labels read 4s through 0s before the final plain label.
        binding.btnAgree.text = "我已知晓，同意（${remainingSeconds.element}s）"
    }

    // Returns without enabling the button once the scope is cancelled.
    if (!scope.isActive) return

    binding.btnAgree.isEnabled = true
    binding.btnAgree.text = "我已知晓，同意"
}
