/*
 * Immutable snapshot of the password login screen with a generated Moshi adapter; defaults give
 * empty fields, nothing checked and no error.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordLoginUiState(
    val phoneNumber: String = "",
    val password: String = "",
    val isAgreementChecked: Boolean = false,
    val isLoginEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isLoggedIn: Boolean = false
)
