package com.selretix.chanjing.net.dto

import com.squareup.moshi.JsonClass

/**
 * AI 创作任务的元数据。
 */
@JsonClass(generateAdapter = true)
data class AICreativeTaskMetadata(
    val sourcePage: String = "",
    val modelName: String = "",
    val modelCover: String = "",
    val groupCode: String = "",
    val groupName: String = "",
    val creationModeCode: String = "",
    val creationModeName: String = "",
    val creationModeCover: String = "",
    val resolutionMode: String = "",
    val qualityMode: String = "",
    val progressDesc: String = "",
)
