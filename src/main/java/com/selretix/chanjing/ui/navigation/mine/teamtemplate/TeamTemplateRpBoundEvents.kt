/*
 * Filters session-bound template events so only those still valid for the current session reach
 * collectors.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

private fun Flow<TeamTemplateRp.BoundEvent>.visibleEvents(
    rp: TeamTemplateRp,
): Flow<TeamTemplateEvent> {
    return mapNotNull { boundEvent ->
        // Events bound to a session other than the current one are dropped
        val visibleSession = boundEvent.session === rp.sessionFlow.value
        // Sessions compare by identity, so a re-created session with equal ids still drops the
        // event.
        val visible = when (val event = boundEvent.value) {
            // A disclaimer also needs the pending AIGC entry to match the bound object key, user
            // id and ep id.
            TeamTemplateEvent.ShowDisclaimer -> {
                val pendingAigc = rp.mutableState.value.pendingAigc
                visibleSession &&
                        rp.currentSession === boundEvent.session &&
                        pendingAigc != null &&
                        pendingAigc.objectKey == boundEvent.pendingObjectKey &&
                        pendingAigc.userId == boundEvent.session.userId &&
                        pendingAigc.epId == boundEvent.session.epId
            }
            is TeamTemplateEvent.NavigateAigcDialog -> {
                // Dialog navigation survives only if its target reports ownership by the bound
                // session.
                visibleSession && event.target.ownedBy(boundEvent.session)
            }
            is TeamTemplateEvent.ShowMessage -> visibleSession
        }
        if (visible) boundEvent.value else null
    }
}
