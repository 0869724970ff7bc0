/*
 * Request body carrying only a template id, written as "id" and defaulting to empty.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateDetailV2Request(
    @Json(name = "id") val id: String = "", // 模板的id

    )
