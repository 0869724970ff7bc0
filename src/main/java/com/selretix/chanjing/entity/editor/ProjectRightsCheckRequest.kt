/*
 * Moshi request body carrying one project id under the project_id JSON key.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectRightsCheckRequest(
    @Json(name = "project_id") val projectId: String = "",
)
