package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * Equality includes aigcTpl, so it relies on how AigcTpl defines equals.
 */
data class TeamAigcTemplateTarget(val objectKey: String, val templateId: Long, val aigcTpl: AigcTpl, val userId: Long, val epId: String) {
    /** True when the target was made for this session's user and enterprise. */
    internal fun ownedBy(session: TeamTemplateSession): Boolean = userId == session.userId && epId == session.epId
}
