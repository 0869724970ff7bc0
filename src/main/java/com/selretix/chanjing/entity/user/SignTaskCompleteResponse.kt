package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @description 签到任务
 */
@JsonClass(generateAdapter = true)
data class SignTaskCompleteResponse(
    //奖励类型
    @Json(name = "reward_type")
    val rewardType: Int = 0,
    //奖励数量
    @Json(name = "reward_amount")
    val rewardAmount: Int = 0,
    //领取多少天后失效
    @Json(name = "validity_days")
    val validityDays: Int = 0
)
