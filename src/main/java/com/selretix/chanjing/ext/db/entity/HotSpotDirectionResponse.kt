/*
 * Moshi response model for a hot spot's direction text. Both label fields decode as Int, and any
 * absent key defaults to 0 or empty.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSpotDirectionResponse(
    //热点ID
    @Json(name = "hot_spot_id") val hotSpotId: Int = 0,
    //标签名
    @Json(name = "label_name") val labelName: Int = 0,
    @Json(name = "label_second_name") val labelSecondName: Int = 0,
    //方向
    @Json(name = "direction") val direction: String = "",
)
