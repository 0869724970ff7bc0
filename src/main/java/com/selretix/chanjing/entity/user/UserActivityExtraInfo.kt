/*
 * Moshi model of a user's check-in progress, with a default on every field, so absent keys decode
 * to zero or false.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActivityExtraInfo(
    //总的注册天数
    @Json(name = "register_days")
    val registerDays:Int=0,
    //连续签到的天数
    val days:Int=0,
    //上一日配置的任务中有未完成的
    @Json(name = "not_checked_in")
    val notCheckedIn:Boolean=false,
    //当日配置的任务中还有未完成的
    @Json(name = "has_unfinished_task")
    val hasUnfinishedTask:Boolean=false,
    //是否最后一天
    @Json(name = "is_last_day")
    val isLastDay:Boolean=false,
)
