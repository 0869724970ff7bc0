package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 任务详情请求用参数模型 */
@JsonClass(generateAdapter = true)
data class AICreateDetailRequest(
    /** 任务id */
    @Json(name = "id")
    val id: String = ""
)
