/*
 * Wraps the payload under the data key and uses a default-constructed HotTextV2AiRoleListData when
 * that key is absent.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2AiRoleListResponse(
    @Json(name = "data") val data: HotTextV2AiRoleListData = HotTextV2AiRoleListData()
)
