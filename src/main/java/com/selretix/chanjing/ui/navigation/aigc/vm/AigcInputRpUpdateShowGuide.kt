/*
 * Deletes the user's tasks with rangeEnd set to aigcHadShowGuide; does nothing without a user id.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

/** 更新当前用户的新手引导展示记录 [aigcHadShowGuide]。 */
internal suspend fun AigcInputRp.clearShowGuideTasks(aigcHadShowGuide: Long) {
    val uid = userInfo.value?.userId ?: return
    dao.deleteTasksBetween(uid, rangeEnd = aigcHadShowGuide)
}
