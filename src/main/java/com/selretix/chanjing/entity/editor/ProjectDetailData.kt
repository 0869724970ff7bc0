/*
 * Detail of one project as parsed by Moshi; every field has a default, so missing keys still
 * decode.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * agencyStatus becomes -1 when the key is missing but null when the JSON sends null, which
 * toVideoProject then turns into -1. Both workspace fields may arrive, and selectWorkspace chooses
 * between them.
 */
@JsonClass(generateAdapter = true)
data class ProjectDetailData(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "preview_img") val previewImg: String = "",
    @Json(name = "video_path") val videoPath: String = "",
    @Json(name = "create_time") val createTime: Int = 0,
    @Json(name = "update_time") val updateTime: Int = 0,
    @Json(name = "workspace") val workspace: EditorWorkspaceModel? = null,
    @Json(name = "workspace_v2") val workspaceV2: EditorWorkspaceModel? = null,
    @Json(name = "resource") val resource: EditorResourceModel? = null,
    @Json(name = "agency_status") val agencyStatus: Int? = -1,
    @Json(name = "ai_template_id") val aiTemplateId: String? = null,
    @Json(name = "source") val source: String? = null,
    @RawJson
    @Json(name = "editor_workspace") val draftVideoProjectModel: String? = null,
)
