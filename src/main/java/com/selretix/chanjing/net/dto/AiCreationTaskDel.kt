package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创作 删除任务
 */
sealed class AiCreationTaskDel {

    /**
     * Json 请求体示例
     * {
     *   "ai_creation_id":"..."
     * }
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "ai_creation_id") val aiCreationId: String,
    ) : AiCreationTaskDel()


    /**
     * Json 响应体示例
     * {
     *   "final_price": 7
     * }
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "final_price") val finalPrice: Int = 0,
    ) : AiCreationTaskDel()
}
