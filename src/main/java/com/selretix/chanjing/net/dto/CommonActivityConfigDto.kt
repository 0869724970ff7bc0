/*
 * Describes the JSON shape of an activity configuration response for Moshi. The sealed base has
 * one subtype, Response, which nests the activity details, its extra config and the reward list.
 * Every property is nullable with a null default, so absent keys decode as null rather than
 * failing.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 活动配置
 */
sealed class CommonActivityConfigDto {

    /**
     * generateAdapter = true makes Moshi codegen build the adapter at compile time. materials is
     * typed List<Any>, so its elements come back as Moshi's generic maps, lists, strings, Double
     * numbers or booleans.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "activity_info") val activityInfo: ActivityInfo? = null,
        @Json(name = "is_running") val isRunning: Boolean? = null,
        @Json(name = "materials") val materials: List<Any>? = null,
        @Json(name = "message") val message: String? = null,
        @Json(name = "rewards") val rewards: List<Reward>? = null,
    ) : CommonActivityConfigDto() {

        /**
         * startTime and endTime are Long, so JSON numbers beyond Int range still decode.
         */
        @JsonClass(generateAdapter = true)
        data class ActivityInfo(
            @Json(name = "activity_type") val activityType: Int? = null,
            @Json(name = "channels") val channels: List<String>? = null,
            @Json(name = "end_time") val endTime: Long? = null,
            @Json(name = "ext_config_obj") val extConfigObj: ExtConfigObj? = null,
            @Json(name = "id") val id: String? = null,
            @Json(name = "route_key") val routeKey: String? = null,
            @Json(name = "rules") val rules: String? = null,
            @Json(name = "start_time") val startTime: Long? = null,
            @Json(name = "status") val status: Int? = null,
            @Json(name = "title") val title: String? = null,
        ) {
            /**
             * Only app_id is read from ext_config_obj, and the generated adapter skips any other
             * keys in it.
             */
            @JsonClass(generateAdapter = true)
            data class ExtConfigObj(
                @Json(name = "app_id") val appId: Long? = null,
            )
        }

        /**
         * rewardAmount is Long while the other numeric fields are Int. A fractional or
         * out-of-range value in an Int field makes Moshi throw JsonDataException.
         */
        @JsonClass(generateAdapter = true)
        data class Reward(
            @Json(name = "execution_type") val executionType: Int? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "item_code") val itemCode: String? = null,
            @Json(name = "item_index") val itemIndex: Int? = null,
            @Json(name = "item_name") val itemName: String? = null,
            @Json(name = "item_type") val itemType: Int? = null,
            @Json(name = "reward_amount") val rewardAmount: Long? = null,
            @Json(name = "reward_type") val rewardType: Int? = null,
            @Json(name = "status") val status: Int? = null,
            @Json(name = "validity_days") val validityDays: Int? = null,
        )
    }
}
