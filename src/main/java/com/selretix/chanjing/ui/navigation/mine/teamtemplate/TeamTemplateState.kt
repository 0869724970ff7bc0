/*
 * Screen state: the template awaiting disclaimer confirmation and the template being opened.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

internal data class TeamTemplateState(
    val pendingAigc: TeamAigcTemplatePending? = null,
    val openingAigcObjectKey: String? = null,
)
