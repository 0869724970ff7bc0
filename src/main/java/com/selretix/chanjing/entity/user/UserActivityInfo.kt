package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @description  用户新手任务活动
 */
@JsonClass(generateAdapter = true)
data class UserActivityInfo(
    val id: String = "",
    val title: String = "",
    @Json(name = "activity_type")
    val activityType: Int = 0, //活动类型
    @Json(name = "reg_days")
    val regDays: Int = 0, //注册天数
    @Json(name = "start_time")
    val startTime: Long? = null, //活动开始时
    @Json(name = "end_time")
    val endTime: Long? = null, //活动结束时
    val status: Int = 0, //状态
    val rules: String = "",
    @Json(name = "ext_config")
    val extConfig: UserMessageExtConfig? = null,
    @Json(name = "route_key")
    val routeKey: String = "" // 路由Key
) {

}
