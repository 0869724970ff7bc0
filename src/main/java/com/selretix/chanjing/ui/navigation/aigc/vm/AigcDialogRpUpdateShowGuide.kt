/*
 * Calls deleteTasksBetween with the current user's id; does nothing without a user.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private suspend fun AigcDialogRp.updateShowGuide(aigcHadShowGuide: Long) {
    val user = userInfo.value ?: return
    val userId = user.userId
    dao.deleteTasksBetween(userId, aigcHadShowGuide)
}
