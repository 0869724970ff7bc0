/*
 * Calls the DAO's updateAgreeDisclaimer for the given user id and suspends until it returns.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

class AgreeDisclaimerDeleteTask(
    private val rp: AigcInputRp,
    private val userId: Long,
) {
    suspend fun run() {
        rp.dao.updateAgreeDisclaimer(userId)
    }
}
