/*
 * Exchanges a token and WeChat auth code for a session through the manager's repository, then
 * reports the outcome through the callback. Invoking it collects the login flow on the IO
 * dispatcher, stores the returned token in UserManager and refreshes profile data, while a failed
 * reply stops the WeChat collection on the manager. Either path, and a thrown exception too, hides
 * the loading overlay before calling back.
 */
package com.selretix.chanjing.app.manager

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.login.ChanjingLoginData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class LoginWithTokenTask(
    private val callback: (Boolean) -> Unit,
    private val manager: QuickLoginManager,
    private val token: String,
    private val wxAuthCode: String,
) {
    suspend operator fun invoke() {
        try {
            // The flag reflects the last emission only: a flow giving code 0 with data, then code
            // 1, ends with false.
            val success = withContext(Dispatchers.IO) {
                var success = false
                manager.repository.login(
                    casToken = token, accessToken = token, wxAuthCode = wxAuthCode
                ).collect { result ->
                    if (result.code == 0 && result.data != null) {
                        success = true
                        UserManager.token = result.data.token
                        UserManager.updateUserInfoFromServer()
                        // The balance refresh runs in UserManager's own scope, so the login result
                        // does not wait for it.
                        UserManager.scope.launch(
                            Dispatchers.IO + KoinJavaComponent.get<CoroutineExceptionHandler>(
                                CoroutineExceptionHandler::class.java
                            )
                        ) {
                            UserManager.updateChanDouInfo()
                        }
                    } else {
                        LogPrinter.logError("蝉镜登录失败: ${result.msg}")
                        success = false
                        manager.stopWxLoginCollect()
                    }
                }
                success
            }
            LoadingManager.instance.hide()
            callback(success)

        } catch (e: Exception) {
            LoadingManager.instance.hide()
            LogPrinter.logThrowable("蝉镜登录异常", e)
            callback(false)
        }
    }
}
