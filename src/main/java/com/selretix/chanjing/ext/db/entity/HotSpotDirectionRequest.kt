/*
 * Moshi request body that sends the hot spot id, title and description under snake_case keys, with
 * 0 or empty defaults.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSpotDirectionRequest(
    //热点ID
    @Json(name = "hot_spot_id") val hotSpotId: Int = 0,
    //标题
    @Json(name = "title") val title: String = "",
    //热点描述
    @Json(name = "hot_spot_desc") val hotSpotDesc: String = "",
)
