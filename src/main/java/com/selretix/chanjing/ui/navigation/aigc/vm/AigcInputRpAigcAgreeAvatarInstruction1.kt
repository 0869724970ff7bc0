package com.selretix.chanjing.ui.navigation.aigc.vm

/**
 * Passes the current user's id to the DAO; does nothing when no user is set.
 */
internal suspend fun AigcInputRp.aigcAgreeAvatarInstruction1() {
    val u = userInfo.value ?: return
    val userId = u.userId
    // Clears tasks for this user id only.
    dao.clearTasksByUser(userId)
}
