/*
 * One-shot signals for the team template screen: show a message, show the disclaimer, or open the
 * AIGC dialog with a template's app.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.aigc.AigcApp

sealed interface TeamTemplateEvent {
    data class ShowMessage(
        val message: String,
    ) : TeamTemplateEvent

    data object ShowDisclaimer : TeamTemplateEvent

    data class NavigateAigcDialog(
        val target: TeamAigcTemplateTarget,
        val app: AigcApp,
    ) : TeamTemplateEvent
}
