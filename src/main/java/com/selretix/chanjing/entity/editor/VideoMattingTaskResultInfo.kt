/*
 * Moshi model for a matting task's result. Progress arrives as a string, and any missing text
 * field becomes an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the status field is absent, status falls back to -1, so a missing status can be told apart
 * from a reported 0.
 */
@JsonClass(generateAdapter = true)
data class VideoMattingTaskResultInfo (
    //进度
    @Json(name = "progress")
    val progress: String = "",
    //图片地址
    @Json(name = "pic_path")
    val picPath: String = "",
    //视频路径
    @Json(name = "url")
    val url: String = "",
    //状态
    @Json(name = "status")
    val status: Int = -1,
)
