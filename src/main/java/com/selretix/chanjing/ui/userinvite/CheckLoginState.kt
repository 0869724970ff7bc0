/*
 * After a short pause, refreshes user info from the server when a token exists but the stored user
 * is missing or has neither id nor nickname.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

suspend fun UserInviteViewModel.checkLoginState() {
    delay(500L)
    if (!UserManager.hasToken()) {
        return
    }
    // Only the first value the flow yields is read.
    val userInfoData = UserManager.preferenceStore.userFlow.firstOrNull()
    // 有token但没有可用的用户信息时重新获取
    if (userInfoData == null || (userInfoData.userId == 0L && userInfoData.nickname.isBlank())) {
        Timber.tag("@Login")
        Timber.d("检测到已经登录, 有token, 无用户id的异常情况")
        UserManager.updateUserInfoFromServer()
    }
}
