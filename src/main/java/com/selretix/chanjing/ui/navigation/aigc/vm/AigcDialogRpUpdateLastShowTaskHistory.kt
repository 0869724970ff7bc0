/*
 * Deletes the stored tasks of the current user, or does nothing without one.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private suspend fun AigcDialogRp.updateLastShowTaskHistory() {
    val userId = userInfo.value?.userId ?: return
    dao.deleteTasksForUser(userId)
}
