package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户活动奖励配置。
 */
@JsonClass(generateAdapter = true)
data class UserActivityReward(
    val id: Int = 0,
    @Json(name = "item_type")
    val itemType: Int = 1,
    @Json(name = "item_name")
    val itemName: String = "",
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
    @Json(name = "status")
    val status: Int = 0,
)
