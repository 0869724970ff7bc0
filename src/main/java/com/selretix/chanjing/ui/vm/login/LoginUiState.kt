/*
 * Holds the whole login screen state as one immutable value; each default describes a fresh screen
 * with nothing entered, agreed or loading.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class LoginUiState(
    val phoneNumber: String = "",
    val isAgreed: Boolean = false,
    val canRequestCode: Boolean = false,
    val isVerifyCodeEvent: Boolean = false,
    val isStartCountDown: Boolean? = null,
    val isLoading: Boolean = false,
    val loadingText: String = "",
    val error: String? = null,
    val loginSuccess: Boolean = false,
    val token: String? = null,
    val countDown: Int = 0,
    val isPasswordLogin: Boolean = false, // 是否是密码登录模式
    val currentLoginMethodMode: Int = 1,
    val wxAuthCode: String? = null
)
