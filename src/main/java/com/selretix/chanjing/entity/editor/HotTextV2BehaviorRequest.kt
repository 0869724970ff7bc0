/*
 * Request body with only a dummy field, which stays empty unless a caller sets it.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2BehaviorRequest(
    @Json(name = "dummy") val dummy: String = ""
)
