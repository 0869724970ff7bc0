package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 生成上下文请求用参数模型 */
@JsonClass(generateAdapter = true)
data class AICreateContextRequest(
    /** 文本 */
    @Json(name = "text")
    val text: String = ""
)
