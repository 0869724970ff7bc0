/*
 * Models the two image-check calls, each turning its fields into string parameters with the same
 * fixed biz_name: Start submits a url with an idempotency key, and Query polls by check task id.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

sealed interface ImageCheckRequest {
    val parameters: Map<String, String>

    data class Start(
        val url: String,
        val key: String,
    ) : ImageCheckRequest {
        override val parameters: Map<String, String>
            get() = mapOf("biz_name" to "ai_creation", "url" to url, "idempotency_key" to key)
    }

    data class Query(
        val taskId: String,
    ) : ImageCheckRequest {
        override val parameters: Map<String, String>
            get() = mapOf("biz_name" to "ai_creation", "check_task_id" to taskId)
    }
}
