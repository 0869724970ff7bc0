package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 脚本详情响应
@JsonClass(generateAdapter = true)
data class ScriptDetailResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "create_num") val createNum: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "create_time") val createTime: Long? = null,
    @Json(name = "update_time") val updateTime: Long? = null,
    @Json(name = "text_words") val textWords: Int? = null,
    @Json(name = "create_req") val createReq: String? = null,
    @Json(name = "status_reason") val statusReason: String? = null,
    @Json(name = "tasks") val tasks: List<ScriptTask>? = null,
)
