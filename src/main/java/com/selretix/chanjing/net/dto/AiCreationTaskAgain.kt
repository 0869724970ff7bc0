package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Runs an AI-creation task again.
 *
 * Wire body:
 * ```
 * { "ai_creation_id": "..." }
 * ```
 */
sealed class AiCreationTaskAgain {

    /**
     * The property taskId is written under the key ai_creation_id.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "ai_creation_id") val taskId: String,
    ) : AiCreationTaskAgain()
}
