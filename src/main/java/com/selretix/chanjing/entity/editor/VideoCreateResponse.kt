package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @description 视频创建接口响应体
 *
 * [VideoCreateResponseJsonAdapter] 会根据 JSON 结构区分：
 * - `{"task_id": "..."}` → [Success]：创建成功，通过 [Success.data] 取 taskId
 * - `[...]` （数组）→ [VipRequired]：VIP 限制，通过 [VipRequired.resources] 取列表
 * - `{"warning_msg": [...]}` 或 `{"forbidding_msg": [...]}` → [ContentWarning]：内容违规/禁止
 */
sealed interface VideoCreateResponse {

    /**
     * The custom adapter builds this itself from task_id, so the JSON has no "data" key.
     */
    @JsonClass(generateAdapter = true)
    data class Success(val data: VideoCreateSuccessData) : VideoCreateResponse

    /**
     * This case arrives as a bare JSON array, so it cannot be matched by key.
     */
    @JsonClass(generateAdapter = true)
    data class VipRequired(val resources: List<VipResourceItem>) : VideoCreateResponse

    /** 内容违规/禁止使用提示 */
    @JsonClass(generateAdapter = true)
    data class ContentWarning(
        @Json(name = "warning_msg") val warningMsg: List<String>? = null,
        @Json(name = "forbidding_msg") val forbiddingMsg: List<String>? = null
    ) : VideoCreateResponse
}
