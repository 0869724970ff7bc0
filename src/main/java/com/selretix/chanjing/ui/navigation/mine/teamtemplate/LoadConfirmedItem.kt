/*
 * Records the user's disclaimer agreement and rewrites the feed reference to the pending template,
 * checking the session before writing and again after.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

internal suspend fun TeamTemplateRp.loadConfirmedItem(
    session: TeamTemplateSession,
    pending: TeamAigcTemplatePending,
) = run {
    requireCurrentSession(session)
    // Confirming records the user's agreement to the AIGC disclaimer.
    aigcDao.updateAgreeDisclaimer(session.userId)
    val key = TeamTemplateRef.feedKey(
        2,
        session.userId,
        session.epId,
    )
    // The update's result is this function's return value, which the caller turns into a
    // navigation target.
    teamTemplateDao.updateRefInternal(
        key = key,
        objectKey = pending.objectKey,
        userId = pending.userId,
        epId = pending.epId,
    ).also { requireCurrentSession(session) }
}
