package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key decodes to its default: "", 0, 0.0 or null. A null text, slice or subtitles means
 * the key was absent or null, unlike an empty list. StateRequest serializes its id as "task_id",
 * and a blank id is still sent.
 */
sealed class AudioTaskState {

    /**
     * 获取音频任务状态
     *
     * @property taskId String 任务id
     */
    @JsonClass(generateAdapter = true)
    data class StateRequest(
        @Json(name = "task_id")
        val taskId: String = "",
    ) : WorkspaceAudioTaskDto()

    /**
     *
     * @property id String 任务id
     * @property type String 音频类型
     * @property status Int 任务状态
     * @property text List<String>? 文本输出
     * @property full Full? 完整音频信息
     * @property slice List<SliceState>? 音频分割区间信息
     * @property errMsg String 错误信息
     * @property errReason String 错误原因
     * @property subtitles List<Subtitle>? 音频字幕
     */
    @JsonClass(generateAdapter = true)
    data class StateResponse(
        @Json(name = "id")
        val id: String = "",
        @Json(name = "type")
        val type: String = "",
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "text")
        val text: List<String>? = null,
        @Json(name = "full")
        val full: Full? = null,
        @Json(name = "slice")
        val slice: List<SliceState>? = null,
        @Json(name = "errMsg")
        val errMsg: String = "",
        @Json(name = "errReason")
        val errReason: String = "",
        @Json(name = "subtitles")
        val subtitles: List<Subtitle>? = null
    ) : WorkspaceAudioTaskDto() {

        /**
         *
         * @property url String
         * @property path String
         * @property duration Double
         */
        @JsonClass(generateAdapter = true)
        data class Full(
            @Json(name = "url")
            val url: String = "",
            @Json(name = "path")
            val path: String = "",
            @Json(name = "duration")
            val duration: Double = 0.0
        ) : WorkspaceAudioTaskDto()
    }

}
