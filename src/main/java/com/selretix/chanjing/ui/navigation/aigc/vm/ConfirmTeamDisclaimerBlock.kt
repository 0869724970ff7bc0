/*
 * Confirms the pending team disclaimer: it clears the user's creative cache in a database
 * transaction, rechecks the session and team state, then navigates.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.room3.withTransaction
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession

internal suspend fun AigcTplVideoRp.confirmTeamDisclaimerBlock(session: TeamTemplateSession, expectedPending: TeamTemplatePending) {
    database.withTransaction {
        confirmTeamDisclaimerInTransaction(this@confirmTeamDisclaimerBlock, session, expectedPending)
    }
    assertSessionValid(session)
    if (!teamStateMutable.value.ready || draftState.value == null) {
        error("团队模板详情已失效，请重试")
    }
    // These are cleared only after every check passes, so a failure earlier in the method leaves
    // the pending data for a retry.
    pendingTeamTemplate = null
    pendingSessionRef = null
    resolveAppAndNavigate(session)
}
