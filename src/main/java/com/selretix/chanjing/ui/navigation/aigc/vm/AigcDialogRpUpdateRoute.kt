/*
 * Deletes the current user's tasks stored under a route key, then runs doAfter on Main.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AigcDialogRp.updateRoute(
    route: String,
    doAfter: () -> Unit
) {
    // With no user this returns early, so doAfter never runs.
    val user = userInfo.value ?: return
    val userId = user.userId
    dao.deleteTasksByUserAndKey(userId = userId, key = route)
    withContext(Dispatchers.Main) {
        doAfter()
    }
}
