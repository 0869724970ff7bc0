/*
 * Visible only within its module; all four identifiers are required and have no defaults.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

internal data class TeamTemplatePending(
    val teamTemplateId: Long,
    val tplId: String,
    val userId: Long,
    val epId: String,
)
