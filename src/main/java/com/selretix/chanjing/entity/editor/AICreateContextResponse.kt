package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 生成上下文返回模型 */
@JsonClass(generateAdapter = true)
data class AICreateContextResponse(
    /** 上下文文本，data:string类型 */
    @Json(name = "data")
    val data: String? = null
)
