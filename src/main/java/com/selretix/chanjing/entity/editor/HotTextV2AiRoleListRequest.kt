/*
 * Request body whose only field, dummy, is sent as an empty string unless a caller sets it.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2AiRoleListRequest(
    @Json(name = "dummy") val dummy: String = ""
)
