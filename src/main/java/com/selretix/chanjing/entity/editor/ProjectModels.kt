/*
 * Converts a fetched project detail into a VideoProject and picks the editor workspace to load.
 */
package com.selretix.chanjing.entity.editor

import com.selretix.chanjing.entity.project.VideoProject

fun ProjectDetailData.toVideoProject(): VideoProject {
    // Fields the detail lacks get fixed values; progress is 100 only for status 30, so status 20
    // gives 0.
    return VideoProject(
        id = id,
        name = name,
        type = type,
        direction = "vertical",
        status = status,
        progress = if (status == 30) 100 else 0,
        msg = "",
        duration = duration,
        previewUrl = previewImg,
        videoUrl = videoPath,
        createTime = createTime.toLong(),
        videoText = emptyList(),
        makeTime = 0,
        updateTime = updateTime.toLong(),
        isNew = false,
        batchId = "",
        batchNum = 0,
        agencyStatus = agencyStatus ?: -1,
        source = source,
        aiTemplateId = aiTemplateId,
    )
}

// Prefers workspace_v2 over workspace; the chosen one is returned only when it has scenes.
fun ProjectDetailData.selectWorkspace(): EditorWorkspaceModel? {
    val model = workspaceV2 ?: workspace
    // If workspace_v2 exists with no scenes, null is returned without falling back to workspace.
    return if (!model?.scene.isNullOrEmpty()) model else null
}
