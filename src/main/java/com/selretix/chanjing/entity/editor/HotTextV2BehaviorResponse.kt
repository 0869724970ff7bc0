/*
 * Reads the data key into HotTextV2BehaviorData; if the key is absent, the industry is empty and
 * the lists are empty.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2BehaviorResponse(
    @Json(name = "data") val data: HotTextV2BehaviorData = HotTextV2BehaviorData()
)
