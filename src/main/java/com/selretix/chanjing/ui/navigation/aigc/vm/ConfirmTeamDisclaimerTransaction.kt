/*
 * Transaction body for confirming the disclaimer: it deletes the pending user's creative cache and
 * checks the session both before and after the delete, so a session change during the delete is
 * caught inside the transaction.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.room3.TransactionScope
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession

internal suspend fun TransactionScope<Unit>.confirmTeamDisclaimerInTransaction(
    rp: AigcTplVideoRp,
    session: TeamTemplateSession,
    expectedPending: TeamTemplatePending,
) {
    rp.assertSessionValid(session)
    rp.dao.deleteCreativeCache(expectedPending.userId)
    rp.assertSessionValid(session)
}
