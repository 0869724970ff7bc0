/*
 * Removes the current user's tasks through dao; does nothing when no user id is set.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

/** 更新当前用户最近一次展示的任务历史记录。 */
internal suspend fun AigcInputRp.clearLastShowTaskHistory() {
    val uid = userInfo.value?.userId ?: return
    dao.deleteTasksForUser(uid)
}
