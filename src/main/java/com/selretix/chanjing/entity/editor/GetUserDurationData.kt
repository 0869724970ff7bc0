/*
 * Holds the duration and bean counters read from the `data` object of GetUserDurationResponse.
 * Each property maps a snake_case JSON key and falls back to zero, false or an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses these defaults only when a key is absent; a JSON null for any of these
 * non-nullable properties fails parsing.
 */
@JsonClass(generateAdapter = true)
data class GetUserDurationData(
    @Json(name = "vip_duration") val vipDuration: Int = 0,
    @Json(name = "used_vip_duration") val usedVipDuration: Int = 0,
    @Json(name = "resi_vip_duration") val resiVipDuration: Int = 0,
    @Json(name = "resi_purchase_duration") val resiPurchaseDuration: Int = 0,
    @Json(name = "resi_reward_duration") val resiRewardDuration: Int = 0,
    @Json(name = "resi_total_duration") val resiTotalDuration: Int = 0,
    @Json(name = "vip_duration_percentage") val vipDurationPercentage: Int = 0,
    @Json(name = "vip_duration_expire_time") val vipDurationExpireTime: String = "",
    @Json(name = "free_bean") val freeBean: Int = 0,
    @Json(name = "pay_bean") val payBean: Int = 0,
    @Json(name = "bean_day30") val beanDay30: Int = 0,
    @Json(name = "is_underage_limit") val isUnderageLimit: Boolean = false,
)
