package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 任务详情数据模型 */
@JsonClass(generateAdapter = true)
data class AICreateDetailData(
    /** 任务id */
    @Json(name = "id")
    val id: String = "",
    /** 创建数量 */
    @Json(name = "create_num")
    val createNum: Int = 0,
    /** 任务状态 */
    @Json(name = "status")
    val status: Int = 0,
    /** 原始文案 */
    @Json(name = "origin_text")
    val originText: String = "",
    /** 文章主题 */
    @Json(name = "topic")
    val topic: String = "",
    /** 原始文本字数 */
    @Json(name = "text_words")
    val textWords: Int = 0,
    /** 用户对AI自动发文的设置 */
    @Json(name = "create_req")
    val createReq: String = "",
    /** 创建AI发文任务时间戳 */
    @Json(name = "create_time")
    val createTime: Int = 0,
    /** 更新AI发文任务时间戳 */
    @Json(name = "update_time")
    val updateTime: Int = 0,
    /** 生成脚本内容 */
    @Json(name = "tasks")
    val tasks: List<AICreateDetailTask> = emptyList(),
    /** 错误原因 */
    @Json(name = "status_reason")
    val statusReason: String = ""
)
