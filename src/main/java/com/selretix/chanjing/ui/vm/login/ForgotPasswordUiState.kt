package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

// 找回密码UI状态
@JsonClass(generateAdapter = true)
data class ForgotPasswordUiState(
    val phoneNumber: String = "",
    val canRequestCode: Boolean = false,
    val showSmsInput: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
