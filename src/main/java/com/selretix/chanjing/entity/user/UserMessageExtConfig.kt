/*
 * Holds the extra configuration attached to a user message, decoded by a Moshi adapter generated
 * at compile time that maps each snake_case JSON key to its camelCase property through the @Json
 * name.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so an absent key yields an empty string, zero or, for
 * materialSlice, null; an explicit JSON null for a non-nullable property makes the generated
 * adapter fail.
 */
@JsonClass(generateAdapter = true)
data class UserMessageExtConfig(
    @Json(name = "activity_id")
    val activityId: String = "",

    @Json(name = "activity_type")
    val activityType: Int = 0,

    @Json(name = "item_type")
    val itemType: String = "",

    @Json(name = "item_code")
    val itemCode: String = "",

    @Json(name = "execution_type")
    val executionType: Int = 0,

    @Json(name = "item_index")
    val itemIndex: Int = 0,

    @Json(name = "reward_type")
    val rewardType: Int = 0,

    @Json(name = "reward_amount")
    val rewardAmount: Int = 0,

    @Json(name = "validity_days")
    val validityDays: Int = 0,

    @Json(name = "material_slice")
    val materialSlice: UserActivityMaterialSlice? = null,

    @Json(name = "route_key")
    val routeKey: String = "",

    @Json(name = "title")
    val title: String = "",

    @Json(name = "version")
    val version: String = "",

    @Json(name = "jump_url")
    val jumpUrl: String = "",

    @Json(name = "logo_url")
    val logoUrl: String = "",

    @Json(name = "sub_title")
    val subTitle: String = "",

    @Json(name = "start_time")
    val startTime: String = "",

    @Json(name = "button_text")
    val buttonText: String = "",

    @Json(name = "trigger_type")
    val triggerType: Int = 0,

    @Json(name = "button_jump_type")
    val buttonJumpType: String = "",
)
