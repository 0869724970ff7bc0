/*
 * User actions the screen passes to handleIntent: use an AIGC template, or confirm the disclaimer.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

sealed interface TeamTemplateIntent {
    data class UseAigcTemplate(
        val target: TeamAigcTemplateTarget,
    ) : TeamTemplateIntent

    data object DisclaimerConfirmed : TeamTemplateIntent
}
