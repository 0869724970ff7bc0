/*
 * Confirms a pending team template inside one write transaction, then navigates only when the
 * stored item still matches the pending object key and the current session.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.room3.withWriteTransaction

internal suspend fun TeamTemplateRp.confirmDisclaimer(
    session: TeamTemplateSession,
    pending: TeamAigcTemplatePending,
) {
    val item = database.withWriteTransaction {
        loadConfirmedItem(session, pending)
    }
    // A null item or any mismatch is treated as stale and ends with a message instead of
    // navigation.
    val target = item?.toTeamAigcTemplateTarget()?.takeIf { target ->
        target.objectKey == pending.objectKey && target.matchesSession(session)
    }
    if (target == null) {
        emitBoundEvent(session, TeamTemplateEvent.ShowMessage("团队模板已失效，请刷新后重试"))
        return
    }
    resolveAppAndNavigate(target, session)
}
