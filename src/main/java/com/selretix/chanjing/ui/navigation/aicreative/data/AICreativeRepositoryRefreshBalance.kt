/*
 * Fetches the server balance for the expected session and copies it into the stored user only when
 * UserManager.updateUserIfOwned accepts the session's userId, epId and token.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 余额刷新：拉取服务端余额，仅在创作账号未变化时更新用户信息。
 */
internal suspend fun AICreativeRepository.refreshBalance(expected: CreativeSession) {
    requireSameSession(expected)
    val response = unwrapResponse(
        HttpManager.instance.controller
            .obtainDurationCount(buildHeaders(expected)),
        fallbackMessage = "余额刷新失败"
    )
    // A response without a balance ends the refresh without changing anything.
    val balance = response.resiTotalBean ?: return
    requireSameSession(expected)
    val owned = UserManager.updateUserIfOwned(
        userId = expected.userId,
        epId = expected.epId,
        token = expected.token,
        transform = { raw -> raw.copy(resiTotalBean = balance) })
    requireSameSession(expected)
    // A rejected update is reported as a cancellation, not as an ordinary failure.
    if (!owned) {
        throw CancellationException("创作账号已变化")
    }
}
