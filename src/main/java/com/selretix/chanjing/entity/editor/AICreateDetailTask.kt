package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 子任务详情数据模型 */
@JsonClass(generateAdapter = true)
data class AICreateDetailTask(
    /** 生成结构 */
    @Json(name = "structure")
    val structure: String = "",
    /** 主播口播文本 */
    @Json(name = "text")
    val text: String = "",
    /** 生成标题 */
    @Json(name = "title")
    val title: String = ""
)
