package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.squareup.moshi.JsonClass

/** 创作快照 */
@JsonClass(generateAdapter = true)
data class CreativeSnapshot(
    val generationType: CreativeGenerationType,
    val modelId: Long,
    val modelCode: String,
    val modeCode: String,
    val modelName: String = "",
    val groupCode: String = "",
    val groupName: String = "",
    val params: Map<String, Any?> = emptyMap(),
    val prompt: CreativePrompt = CreativePrompt(),
    val references: List<CreativeReference> = emptyList(),
    val playbookCode: String? = null,
    val playbookVersion: String? = null,
    val templateId: String? = null,
    val optionValues: Map<String, Any?> = emptyMap(),
)
