/*
 * Emits user info only when fetchCache is true: first the stored user, if one exists, then the
 * server's copy; when it is false, the flow completes without emitting.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class FetchUserInfoFlow(
    private val fetchCache: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<UserInfoData>) {
        if (fetchCache) {
            // Forward the cached user first, then the fresh one from the server
            UserManager.preferenceStore.userFlow.first()?.let { data -> collector.emit(data) }

            val response = HttpManager.controller.userInfo()
            collector.emit(response.data as UserInfoData)
        }
    }
}
