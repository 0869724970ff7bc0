/*
 * Holds the Moshi request body for fetching creative directions for a hot spot; all three fields
 * are nullable and default to null, so callers may leave any unset.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 灵感雷达-获取创意方向
 */
sealed class HotSpotCreativeDirectionDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "hot_spot_id")
        val hotSpotId: Long? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "hot_spot_desc")
        val hotSpotDesc: String? = null
    ) : HotSpotCreativeDirectionDto()

}
