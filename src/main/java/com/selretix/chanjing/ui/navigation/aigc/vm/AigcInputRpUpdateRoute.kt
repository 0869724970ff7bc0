/*
 * Deletes the user's tasks under routeKey, then runs doAfter on the main dispatcher; without a
 * user id, neither happens.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 更新当前用户的路由 [routeKey]，随后在主线程执行 [doAfter]。 */
internal suspend fun AigcInputRp.deleteRouteTasks(
    routeKey: String,
    doAfter: () -> Unit,
) {
    val uid = userInfo.value?.userId ?: return
    dao.deleteTasksByUserAndKey(uid, key = routeKey)
    withContext(Dispatchers.Main) {
        doAfter()
    }
}
