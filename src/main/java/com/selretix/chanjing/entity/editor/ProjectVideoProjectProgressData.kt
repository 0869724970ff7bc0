/*
 * Moshi-decoded status record for a project video task, holding progress, the produced video and
 * cover URLs, dimensions, timestamps and error text.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so keys missing from the response decode as empty strings or zero,
 * and the JSON key task_id is read into the property named id.
 */
@JsonClass(generateAdapter = true)
data class ProjectVideoProjectProgressData(
    @Json(name = "task_id") val id: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "progress") val progress: Int = 0, //任务进度
    @Json(name = "placate_text") val placateText: String = "", //安抚文案
    @Json(name = "video_url") val videoUrl: String = "", //视频地址
    @Json(name = "cover_url") val coverUrl: String = "", //封面地址
    @Json(name = "duration") val duration: Int = 0, //视频时长
    @Json(name = "width") val width: Int = 0, //视频宽度
    @Json(name = "height") val height: Int = 0, //视频高度
    @Json(name = "direction") val direction: String = "", //视频方向
    @Json(name = "create_time") val createTime: Int = 0, //创建时间
    @Json(name = "update_time") val updateTime: Int = 0, //更新时间
    @Json(name = "error_msg") val errorMsg: String = "", //错误信息
    @Json(name = "error_reason") val errorReason: String = "", //错误原因
)
