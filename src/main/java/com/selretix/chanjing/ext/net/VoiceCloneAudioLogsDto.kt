/*
 * Describes the request and response bodies for a paged list of voice clone audio logs, using
 * Moshi generated adapters. The request sends page and page size, and the response returns the
 * items plus optional paging data.
 */
package com.selretix.chanjing.ext.net

import android.text.SpannableString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Voice clone audio log API models. */
sealed class VoiceCloneAudioLogsDto {

    /**
     * When the caller leaves them out, the defaults ask for the first page of 20 items.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 20
    ) : VoiceCloneAudioLogsDto()

    /**
     * A null list is not the same as an empty one, so callers must check for both.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<LogItem>?,
        @Json(name = "page_info") val pageInfo: PageInfo? = null
    ) : VoiceCloneAudioLogsDto() {

        /**
         * Moshi ignores nameSpannable, which takes its text from filename. Any non-null field with
         * no default that is missing from the JSON makes parsing fail.
         */
        @JsonClass(generateAdapter = true)
        data class LogItem(
            @Json(name = "task_id") val taskId: String,
            @Json(name = "filename") val filename: String,
            /** 名称富文本（默认由 filename 生成，不参与 JSON 序列化） */
            @Json(ignore = true) val nameSpannable: SpannableString = SpannableString(filename),
            @Json(name = "text") val text: String,
            @Json(name = "plain_text") val plainText: String,
            @Json(name = "status") val status: String? = null,
            @Json(name = "audio_url") val audioUrl: String,
            @Json(name = "duration") val duration: Double,
            @Json(name = "error_reason") val errorReason: String? = null,
            @Json(name = "id") val id: String,
            @Json(name = "create_time") val createTime: String? = null
        )

        /**
         * Any paging key that is missing parses as null instead of failing.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int? = null,
            @Json(name = "size") val size: Int? = null,
            @Json(name = "total_count") val totalCount: Int? = null,
            @Json(name = "total_page") val totalPage: Int? = null
        )
    }
}
