/*
 * Holds the reset-password screen state, and its defaults describe an idle, empty form with hidden
 * passwords and no error.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordUiState(
    val isLoading: Boolean = false,
    val showPassword: Boolean = false,
    val showConfirmPassword: Boolean = false,
    val isConfirmEnabled: Boolean = false,
    val error: String? = null,
    val resetSuccess: Boolean = false,
    val newPassword: String = "",
    val confirmPassword: String = "",
)
