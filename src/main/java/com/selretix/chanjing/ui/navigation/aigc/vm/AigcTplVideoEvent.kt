/*
 * Defines the closed set of events for the template video flow: opening a team dialog for an app
 * and template, showing a message, or showing a team disclaimer.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * Because the interface is sealed, a `when` over these events without an `else` branch must handle
 * all three cases.
 */
sealed interface AigcTplVideoEvent {

    data class NavigateTeamDialog(
        val app: AigcApp,
        val tpl: AigcTpl
    ) : AigcTplVideoEvent

    data class ShowMessage(
        val message: String
    ) : AigcTplVideoEvent

    /**
     * This event has no fields, so every emission is the same single object.
     */
    data object ShowTeamDisclaimer : AigcTplVideoEvent
}
