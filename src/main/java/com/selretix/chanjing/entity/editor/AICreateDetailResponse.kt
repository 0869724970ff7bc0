package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 任务详情返回模型 */
@JsonClass(generateAdapter = true)
data class AICreateDetailResponse(
    /** 任务详情数据 */
    @Json(name = "data")
    val data: AICreateDetailData = AICreateDetailData()
)
