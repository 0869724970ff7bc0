/*
 * Uses an AIGC template for a team session: it waits for that user's state, then either navigates
 * at once if the disclaimer is agreed, or stores the target as pending and asks for the
 * disclaimer.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun TeamTemplateRp.useAigcTemplate(
    current: TeamTemplateSession,
    target: TeamAigcTemplateTarget
) {
    // Waits for the first user state that matches the session before choosing a path.
    val disclaimer = resolvedApp.filterNotNull().first { it.userId == current.userId }
    // Checked again here because the wait above suspends, so the session may have changed
    // meanwhile.
    requireCurrentSession(current)
    if (disclaimer.aigcAgreeDisclaimer) {
        resolveAppAndNavigate(target, current)
        return
    }
    currentSession = current
    mutableState.update { state ->
        if (sessionFlow.value === current) {
            state.copy(pendingAigc = TeamAigcTemplatePending(target.objectKey, target.userId, target.epId))
        } else {
            state
        }
    }
    requireCurrentSession(current)
    emitBoundEvent(current, TeamTemplateEvent.ShowDisclaimer)
}
