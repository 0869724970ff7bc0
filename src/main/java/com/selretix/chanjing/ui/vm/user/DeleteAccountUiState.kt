package com.selretix.chanjing.ui.vm.user

import com.squareup.moshi.JsonClass

/**
 * Immutable UI state for delete account screen.
 */
@JsonClass(generateAdapter = true)
 data class DeleteAccountUiState  (
    val isLoading: Boolean = false,
    val canResend: Boolean = true,
    val countdown: Int = 60,
    val error: String? = null,
    val isVerified: Boolean = false,

    val cancelMessage: String? = null
    )
