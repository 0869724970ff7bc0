/*
 * Opens a team template. It saves a user state row and waits for the user's first non-null state.
 * If the disclaimer was already agreed, it navigates directly; otherwise it stores pending data
 * and asks the UI to show the disclaimer.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun AigcTplVideoRp.openTeamTemplateBody(session: TeamTemplateSession, teamTemplateId: Long) {
    dao.saveUserState(
        UserState(
            userId = session.userId,
        ),
    )
    val userState = dao.observeCreativeTasks(session.userId).filterNotNull().first()
    // Checked again after the suspending read, because the session may have changed while waiting.
    assertSessionValid(session)
    if (userState.aigcAgreeDisclaimer) {
        resolveAppAndNavigate(session)
        return
    }

    pendingSessionRef = session
    pendingTeamTemplate = TeamTemplatePending(
        teamTemplateId = teamTemplateId,
        tplId = args.tplId,
        userId = session.userId,
        epId = session.epId,
    )
    emitEvent(session, AigcTplVideoEvent.ShowTeamDisclaimer)
}
