/*
 * Handles token results from the number-auth SDK for one login type and activity. A success result
 * with code 600000 passes the token, the stored WeChat code and a check action to the manager's
 * login callback, while 600001, logged as the auth page being shown, starts collecting WeChat
 * authorization results into manager.wxLoginJob. A failure closes the login page and detaches the
 * listener, stopping WeChat collection first when the code is 700000.
 */
package com.selretix.chanjing.app.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.utils.wx.AppStateManager
import com.selretix.chanjing.utils.wx.WXEventBus
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.QuickLoginCheckAction

class QuickLoginTokenListener(
    private val manager: QuickLoginManager,
    private val loginType: Int,
    private val activity: FragmentActivity,
) : TokenResultListener {

    // 获取 token 成功
    override fun onTokenSuccess(s: String) {
        manager.authHelper?.hideLoginLoading()
        LogPrinter.logMessage("获取token：$s")
        val result = TokenRet.fromJson(s)
        result.let {
            when (result.code) {
                "600000" -> {
                    manager.loginCallback?.invoke(
                        true,
                        it.token,
                        it.code,
                        null,
                        manager.wxAuthCode,
                        QuickLoginCheckAction(manager, 1)
                    )
                }

                "700000" -> {}

                "700001" -> {}

                "600001" -> {
                    LogPrinter.logMessage("唤起授权页成功:")
                    if (loginType == 2) {
                        activity.lifecycleScope.launch {
                            AppStateManager.closeChannel.send("wx_entry")
                        }
                    }
                    // Cancelling the previous job first keeps only one collector alive, so a code
                    // is not handled twice when the page is shown again.
                    manager.wxLoginJob?.cancel()
                    manager.wxLoginJob =
                        activity.lifecycleScope.launch {
                            // collectLatest cancels an unfinished handleWxLoginCode call when a
                            // newer code is emitted; a null value only shows a failure toast.
                            WXEventBus.loginResultFlow.collectLatest {
                                Timber.d("微信授权成功：$it")
                                if (it != null) {
                                    manager.wxAuthCode = it
                                    manager.handleWxLoginCode(activity, it)
                                } else {
                                    Toaster.show("微信授权失败")
                                }
                            }
                        }
                }

                "600012" -> {}

                "600024" -> {}

                else -> {}
            }
        }
    }

    override fun onTokenFailed(s: String?) {
        Timber.d("获取token失败：%s", s)
        try {
            // If parsing throws or yields null, the exception is caught here, so the page is still
            // closed and the listener cleared.
            val tokenRet = TokenRet.fromJson(s)
            if ("700000" == tokenRet!!.code) {
                manager.stopWxLoginCollect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        manager.authHelper?.quitLoginPage()
        manager.authHelper?.setAuthListener(null)
    }
}
