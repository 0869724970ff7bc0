package com.selretix.chanjing.ui.activity.login

import android.text.Editable
import android.text.TextWatcher
import unnamed.ComposeStringHelpers

/**
 * @Description: 手机号输入框变化监听器
 * 
 * 监听手机号输入框的文本变化，更新 ViewModel 状态并动态控制登录按钮的可用性。
 * 
 * 功能：
 * - 实时更新手机号状态
 * - 验证手机号格式
 * - 验证密码长度
 * - 动态控制登录按钮可用性（手机号和密码都有效时才可点击）
 * - 清除错误消息
 * 
 * @param activity 密码登录 Activity 实例，用于访问 ViewModel
 */
class PhoneTextWatcher(private val activity: PasswordLoginActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val view = activity.viewModel
        // Null text is treated as empty, which keeps login disabled.
        val phone = s?.toString() ?: ""

        // 获取当前密码（用于登录启用逻辑），这里使用 ViewModel 的当前状态
        val currentPassword = view.mutableUiState.value?.password ?: ""
        // Needs an 11-digit number matching 1[3-9] plus nine digits, and a stored password of at
        // least 6 characters. "13812345678" with "abc123" enables login; "12812345678" does not.
        val loginEnabled = phone.length == 11 && ComposeStringHelpers.regexMatches("""^1[3-9]\d{9}$""", phone) && currentPassword.length >= 6

        // 更新 ViewModel 的手机号字段，并清除错误
        view.mutableUiState.value = view.mutableUiState.value?.copy(
            phoneNumber = phone,
            isLoginEnabled = loginEnabled,
            error = null
        )
    }
}
