/*
 * Holds one video project decoded from JSON, covering its render state (status, progress, msg),
 * media URLs, timestamps, batch membership and optional template and review fields. Each property
 * is bound to a snake_case key by its @Json name, so a Kotlin name can differ from its wire name,
 * as aiTemplateId does from template_id.
 */
package com.selretix.chanjing.entity.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProject(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "direction") val direction: String = "",
    @Json(name = "status") val status: Int,
    @Json(name = "progress") val progress: Int,
    @Json(name = "msg") val msg: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "video_url") val videoUrl: String,
    @Json(name = "create_time") val createTime: Long,
    @Json(name = "video_text") val videoText: List<String>,
    @Json(name = "make_time") val makeTime: Long,
    @Json(name = "update_time") val updateTime: Long,
    @Json(name = "is_new") val isNew: Boolean,
    @Json(name = "batch_id") val batchId: String,
    @Json(name = "batch_num") val batchNum: Int,
    @Transient
    var tags: MutableMap<String, Any> = mutableMapOf(),
    @Json(name = "video_type") val videoType: String? = null,
    @Json(name = "make_video_version") val makeVideoVersion: String? = null,
    @Json(name = "agency_status") val agencyStatus: Int = -1,
    @Json(name = "violation_status") val violationStatus: Int? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "template_id") val aiTemplateId: String? = null,
    @Json(name = "template_cover") val aiTemplateUrl: String? = null
)
