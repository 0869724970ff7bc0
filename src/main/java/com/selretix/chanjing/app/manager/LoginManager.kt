/*
 * Keeps login-success callbacks and opens the auth screen. Callers add callbacks to the shared
 * list, and notifyLoginSuccess runs them.
 */
package com.selretix.chanjing.app.manager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.login.AuthControllerActivity
import com.selretix.chanjing.utils.extension.putExtras

object LoginManager {
    /**
     * 登录成功后的通知列表
     */
    val loginCallbacks = mutableListOf<() -> Unit>()

    fun notifyLoginSuccess() {
        LogPrinter.logMessage("LoginManager登录成功，notifyLoginSuccess")
        // Callbacks run in the order they were added. The list is not cleared here, so every later
        // login runs them all again.
        loginCallbacks.forEach { it.invoke() }
    }

    /** Logs the user out, as after a failed WeChat login. */
    fun logoutWithConfirmExit() {
        UserManager.logout()
    }

    /**
     * Sends extraString under "extra_params"; it may be null.
     */
    fun startAuthActivity(context: FragmentActivity, extraString: String? = null) {
        context.startActivity(
            Intent(context, AuthControllerActivity::class.java).apply {
                putExtras("extra_params" to extraString)
            }
        )
    }

    /**
     * Builds the same intent as startAuthActivity.
     */
    fun startAuthActivityWithExtra(context: FragmentActivity, extraString: String? = null) {
        context.startActivity(
            Intent(context, AuthControllerActivity::class.java).apply {
                putExtras("extra_params" to extraString)
            }
        )
    }
}
