/*
 * Reacts to every edit of the password field. It recomputes whether login is allowed, using the
 * phone number already stored in the view model's mutable state, and writes the password, the flag
 * and a cleared error back in one copy.
 */
package com.selretix.chanjing.ui.activity.login

import android.text.Editable
import android.text.TextWatcher
import unnamed.ComposeStringHelpers

/**
 * @Description: 密码输入框变化监听器
 * 
 * 监听密码输入框的文本变化，更新 ViewModel 状态并动态控制登录按钮的可用性。
 * 
 * 功能：
 * - 实时更新密码状态
 * - 验证密码长度
 * - 验证手机号格式
 * - 动态控制登录按钮可用性（手机号和密码都有效时才可点击）
 * - 清除错误消息
 * 
 * @param activity 密码登录 Activity 实例，用于访问 ViewModel
 */
class PasswordTextWatcher(private val activity: PasswordLoginActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = activity.viewModel
        // A null Editable is treated as an empty password, so login stays disabled.
        val password = s?.toString() ?: ""

        // 获取当前手机号（用于登录启用逻辑）
        val currentPhone = viewModel.mutableUiState.value?.phoneNumber ?: ""
        // Login needs an 11-character phone matching 1, then a digit from 3 to 9, then nine
        // digits, plus a password of six or more characters. For example, 13900000000 with abc123
        // gives true, while 12900000000 fails on its second digit.
        val loginEnabled = currentPhone.length == 11 && ComposeStringHelpers.regexMatches("""^1[3-9]\d{9}$""", currentPhone) && password.length >= 6

        // 更新 ViewModel 的密码字段，并清除错误
        viewModel.mutableUiState.value = viewModel.mutableUiState.value?.copy(
            password = password,
            isLoginEnabled = loginEnabled,
            error = null
        )
    }
}
