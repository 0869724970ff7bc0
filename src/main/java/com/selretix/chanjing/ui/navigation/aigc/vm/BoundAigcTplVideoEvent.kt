/*
 * Pairs an AigcTplVideoEvent with a TeamTemplateSession; equality compares both fields.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession

internal data class BoundAigcTplVideoEvent(
    val session: TeamTemplateSession,
    val event: AigcTplVideoEvent,
)
