/*
 * Holds underage-limit figures, durations and bean counts decoded from a JSON object by a
 * Moshi-generated adapter, with no logic of its own.
 */
package com.selretix.chanjing.entity.record

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent key takes the field's default, and an explicit null stays null. Int fields fail on
 * fractional numbers. rewardDetail, typed Any, takes any JSON value and decodes numbers as Double.
 * vipDurationExpireTime stays an unparsed string.
 */
@JsonClass(generateAdapter = true)
data class UnderageLimitEntity(
    @Json(name = "bean_day30")
    val beanDay30: Int? = 0,
    @Json(name = "free_bean")
    val freeBean: Int? = 0,
    @Json(name = "is_underage_limit")
    val isUnderageLimit: Boolean? = false,
    @Json(name = "pay_bean")
    val payBean: Int? = 0,
    @Json(name = "resi_purchase_duration")
    val resiPurchaseDuration: Int? = 0,
    @Json(name = "resi_reward_duration")
    val resiRewardDuration: Int? = 0,
    @Json(name = "resi_total_bean")
    val resiTotalBean: Int? = 0,
    @Json(name = "resi_total_duration")
    val resiTotalDuration: Int? = 0,
    @Json(name = "resi_vip_duration")
    val resiVipDuration: Int? = 0,
    @Json(name = "reward_detail")
    val rewardDetail: Any? = 0,
    @Json(name = "total_reward_duration")
    val totalRewardDuration: Int? = 0,
    @Json(name = "used_vip_duration")
    val usedVipDuration: Int? = 0,
    @Json(name = "vip_duration")
    val vipDuration: Int? = 0,
    @Json(name = "vip_duration_expire_time")
    val vipDurationExpireTime: String? = "",
    @Json(name = "vip_duration_percentage")
    val vipDurationPercentage: Int? = 0
)
