package com.selretix.chanjing.ui.navigation.aigc.vm

internal class AgreeDisclaimerAction(
    private val rp: AigcDialogRp,
    private val doAfter: () -> Unit,
) {
    suspend fun run() {
        // With no signed-in user, nothing is recorded and doAfter is skipped.
        val userId = rp.userInfo.value?.userId ?: return
        rp.dao.updateAgreeDisclaimer(userId)
        doAfter()
    }
}
