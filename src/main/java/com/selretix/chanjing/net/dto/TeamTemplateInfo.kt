/*
 * Moshi request body for fetching a team template's info, carrying only the required template_id
 * as a Long.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 获取团队模板信息。*/
sealed class TeamTemplateInfo {
    @JsonClass(generateAdapter = true)
    data class Request(
        /** 模板ID，必填 */
        @Json(name = "template_id") val templateId: Long,
    ) : TeamTemplateInfo()
}
