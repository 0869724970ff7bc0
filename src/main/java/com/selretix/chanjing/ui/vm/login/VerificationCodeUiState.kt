/*
 * Immutable code-verification screen state: the countdown starts at 60 with resend turned off, and
 * Moshi generates its JSON adapter.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationCodeUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isVerified: Boolean = false,
    val countdown: Int? = 60,
    val canResend: Boolean = false,
    val token: String? = null,
)
