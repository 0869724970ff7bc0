/*
 * Immutable login state for code entry, with countDown starting at 60; Moshi generates its JSON
 * adapter.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val loginSuccess: Boolean = false,
    val token: String? = null,
    val countDown: Int? = 60
)
