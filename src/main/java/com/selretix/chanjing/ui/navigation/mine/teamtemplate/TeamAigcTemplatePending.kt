/*
 * Plain holder of objectKey, userId and epId, lacking the templateId and AigcTpl that
 * TeamAigcTemplateTarget also carries.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

internal data class TeamAigcTemplatePending(val objectKey: String, val userId: Long, val epId: String)
