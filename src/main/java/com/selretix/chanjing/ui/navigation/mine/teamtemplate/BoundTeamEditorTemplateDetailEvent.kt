/*
 * Pairs a detail-screen event with the team template session it targets.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

internal data class BoundTeamEditorTemplateDetailEvent(
    val session: TeamTemplateSession,
    val event: TeamEditorTemplateDetailEvent,
)
