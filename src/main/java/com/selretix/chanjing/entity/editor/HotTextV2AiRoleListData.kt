/*
 * Wraps the JSON "list" array of HotTextV2AiRoleListItem entries; a missing "list" key decodes as
 * an empty list.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2AiRoleListData(
    @Json(name = "list") val list: List<HotTextV2AiRoleListItem> = emptyList(),
)
