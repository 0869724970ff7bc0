/*
 * Moshi-serialized body for saving a project, with its id, optional name, duration, template and
 * workspace, plus encryption and force-save flags.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields left unset take the constructor defaults, so direction is vertical and both flags are
 * false.
 */
@JsonClass(generateAdapter = true)
data class ProjectSaveV2Request(
    @Json(name = "is_encrypt") val isEncrypt: Boolean = false,
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "direction") val direction: String = "vertical",
    @Json(name = "template_id") val templateId: String? = null,
    @Json(name = "workspace") val workspace: EditorWorkspaceModel? = null,
    @Json(name = "force_save") val forceSave: Boolean = false,
)
