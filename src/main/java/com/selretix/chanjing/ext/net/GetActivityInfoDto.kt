/*
 * Holds the Moshi JSON models for an activity lookup: a request body carrying an activity id, a
 * response with the activity's picture, link and promotional banner, and a response pairing an
 * activity id with its name and start and end times. Every field has a default, so a key missing
 * from the JSON decodes to an empty string, false or zero instead of failing.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class GetActivityInfoDto {
    @JsonClass(generateAdapter = true)
    data class GetActivityInfoResponse(
        @Json(name = "activity_name") val activityName: String = "",
        @Json(name = "activity_pic") val activityPic: String = "",
        @Json(name = "activity_url") val activityUrl: String = "",
        @Json(name = "is_show_propaganda") val isShowPropaganda: Boolean = false,
        @Json(name = "is_notice") val isNotice: Boolean = false,
        @Json(name = "propaganda_pic") val propagandaPic: String = "",
        @Json(name = "propaganda_url") val propagandaUrl: String = "",
        // 是否是本地活动
        val isLocalActivity: Boolean = false,
        // 本地活动图片资源Id
        val localActivityPicResId: Int = -1
    ) : GetActivityInfoDto()

    @JsonClass(generateAdapter = true)
    data class GetActivityInfoRequestBody(
        @Json(name = "activity_id") val activityId: String = ""
    ) : GetActivityInfoDto()

    @JsonClass(generateAdapter = true)
    data class GetActivityIdResponse(
        @Json(name = "activity_id") val activityId: String = "",
        @Json(name = "activity_name") val activityName: String = "",
        @Json(name = "start_time") val startTime: Long = 0L,
        @Json(name = "end_time") val endTime: Long = 0L
    ) : GetActivityInfoDto()
}
