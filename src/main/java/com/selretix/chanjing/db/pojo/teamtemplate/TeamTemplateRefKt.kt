/*
 * Turns one network team template item into a TeamTemplateRef row for a given user and epId.
 */
package com.selretix.chanjing.db.pojo.teamtemplate

import com.selretix.chanjing.net.dto.TeamTemplateList

fun TeamTemplateList.Item.toTeamTemplateRef(userId: Long, epId: String): TeamTemplateRef {
    return TeamTemplateRef(
        objectKey = TeamTemplateRef.uniqueKey(templateType, userId, id, epId),
        templateId = id,
        userId = userId,
        epId = epId,
        templateType = templateType,
        targetId = taskId(),
        taskType = task?.type,
        name = name,
        previewImg = previewImg,
        videoUrl = videoUrl,
        direction = direction,
    )
}

/**
 * targetId depends on templateType: type 1 gives "editorTpl:" plus the id (id 42 gives
 * "editorTpl:42"), type 2 uses aiCreationUniqueId, and any other type gives null.
 */
private fun TeamTemplateList.Item.taskId(): String?  = when(templateType) {
    1 -> "editorTpl:$id"
    // A null or blank aiCreationUniqueId gives null rather than an empty target.
    2 -> aiCreationUniqueId?.takeIf {
        it.isNotBlank()
    }
    else -> null
}
