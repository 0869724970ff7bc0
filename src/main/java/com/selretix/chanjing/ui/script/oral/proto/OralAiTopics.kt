package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.JsonClass

/**
 * 选题建议
 */
@JsonClass(generateAdapter = true)
data class OralAiTopics(
    /**
     * 选题建议列表
     */
    val list: List<String>
)
