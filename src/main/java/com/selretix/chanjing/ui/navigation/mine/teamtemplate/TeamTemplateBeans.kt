/*
 * Maps a team AIGC template item to a TeamAigcTemplateTarget and returns null whenever the item
 * fails any check.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem

fun TeamAigcTemplateItem.toTeamAigcTemplateTarget(): TeamAigcTemplateTarget? {
    if (ref.templateType != 2) return null
    if (ref.templateId <= 0L) return null
    // With a null aigcTpl this check passes only if targetId is also null, so the branch below
    // tests aigcTpl again.
    if (ref.targetId != aigcTpl?.id) return null
    return when (ref.taskType) {
        2, 4 -> if (aigcTpl == null) null else TeamAigcTemplateTarget(
            objectKey = ref.objectKey,
            templateId = ref.templateId,
            aigcTpl = checkNotNull(aigcTpl),
            userId = ref.userId,
            epId = ref.epId,
        )
        else -> null
    }
}
