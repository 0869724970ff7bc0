/*
 * Moshi request and response bodies for submitting a script-creation task, grouped under one
 * sealed parent. The request needs aweme_id and theme, and has six optional string fields; the
 * response returns a nullable task_id.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 提交脚本创作任务。*/
sealed class ScriptTaskSubmit {
    /**
     * The six optional fields default to empty strings, so Moshi writes them as "" rather than
     * leaving them out, and any that are missing from parsed JSON get the empty default.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        /** 视频ID */
        @Json(name = "aweme_id") val awemeId: String,
        /** 视频主题 */
        @Json(name = "theme") val theme: String,
        /** 目标视频时长，选填 */
        @Json(name = "duration") val duration: String = "",
        /** 视频目标用户群体，选填 */
        @Json(name = "target_user") val targetUser: String = "",
        /** 使用场景，选填 */
        @Json(name = "usage_scene") val usageScene: String = "",
        /** 内容目标，选填 */
        @Json(name = "content_goal") val contentGoal: String = "",
        /** 人物风格，选填 */
        @Json(name = "people_style") val peopleStyle: String = "",
        /** 发布平台，选填 */
        @Json(name = "publish_platform") val publishPlatform: String = "",
    ) : ScriptTaskSubmit()

    /**
     * task_id defaults to null, so a reply without it still parses, and callers must check it for
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        /** 任务ID */
        @Json(name = "task_id") val taskId: String? = null,
    ) : ScriptTaskSubmit()
}
