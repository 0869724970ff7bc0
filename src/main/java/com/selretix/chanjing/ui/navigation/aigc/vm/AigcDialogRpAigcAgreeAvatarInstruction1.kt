/*
 * Deletes the current user's tasks through rp.dao; returns without effect while rp.userInfo holds
 * no user.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private class AigcDialogRpAigcAgreeAvatarInstruction1(
    private val rp: AigcDialogRp,
) {
    suspend operator fun invoke() {
        val user = rp.userInfo.value ?: return
        rp.dao.clearTasksByUser(user.userId)
    }
}
