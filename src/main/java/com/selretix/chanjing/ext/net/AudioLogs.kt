/*
 * Moshi models for paged clone logs: Request carries page and page_size, and Response returns the
 * items and paging data. Request and Response are nested inside AudioLogs, not subclasses, so the
 * sealed class only groups them.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 克隆音频 实体类
 */
sealed class AudioLogs {
    /**
     * Omitted arguments give page 1 with 20 items, and both keys are still written.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page")
        val page: Int = 1,
        @Json(name = "page_size")
        val pageSize: Int = 20
    )

    /**
     * A missing list key yields an empty list, but an explicit JSON null yields null, so callers
     * must handle both.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list")
        val list: List<LogItem>? = emptyList(),
        @Json(name = "page_info")
        val pageInfo: PageInfo? = null
    ) {
        /**
         * Every field is required and non-null, so one incomplete item makes the whole Response
         * parse throw.
         */
        @JsonClass(generateAdapter = true)
        data class LogItem(
            @Json(name = "task_id")
            val taskId: String,
            @Json(name = "filename")
            val filename: String,
            @Json(name = "text")
            val text: String,
            @Json(name = "plain_text")
            val plainText: String,
            @Json(name = "status")
            val status: String,
            @Json(name = "audio_url")
            val audioUrl: String,
            @Json(name = "duration")
            val duration: Double,
            @Json(name = "error_reason")
            val errorReason: String,
            @Json(name = "id")
            val id: String
        )

        @JsonClass(generateAdapter = true)
            data class PageInfo(
                @Json(name = "page")
                val page: Int? = null,
                @Json(name = "size")
                val size: Int? = null,
                @Json(name = "total_count")
                val totalCount: Int? = null,
                @Json(name = "total_page")
                val totalPage: Int? = null
            )
    }
}
