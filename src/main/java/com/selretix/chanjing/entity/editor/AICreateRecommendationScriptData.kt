package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** AI灵感信息模型 */
@JsonClass(generateAdapter = true)
data class AICreateRecommendationScriptData(
    /** 脚本id */
    @Json(name = "id")
    val id: Int? = null,
    /** 脚本标题 */
    @Json(name = "title")
    val title: String? = null,
    /** 脚本结构 */
    @Json(name = "structure")
    val structure: String? = null,
    /** 脚本内容 */
    @Json(name = "script")
    val script: String? = null,
    /** 创建时间 */
    @Json(name = "create_time")
    val createTime: String? = null
)
