package com.selretix.chanjing.ui.activity.login

/**
 * Why the SMS code screen was opened: a forgotten password (the code logs the user in) or a
 * password change (the code is checked for the signed-in account).
 */
enum class VerificationCodeType {
    FORGET_PASSWORD,
    MODIFY_PASSWORD,
}
