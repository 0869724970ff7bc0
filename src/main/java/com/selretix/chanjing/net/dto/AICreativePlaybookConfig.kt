/*
 * Describes the AI creative playbook configuration as Moshi-generated data classes, nested as
 * categories, instructions, playbooks, and then slots, prompt blocks and params. Most fields have
 * defaults, so missing JSON keys become empty strings, empty lists, zero or false rather than
 * failing. instructionsFor is the one lookup, and it picks which instruction list to use for a
 * model type.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AI 创作 playbook 配置顶层。
 *
 * 由于结构较深，字段使用嵌套 @JsonClass(generateAdapter = true) 数据类表达。
 */
@JsonClass(generateAdapter = true)
data class AICreativePlaybookConfig(
    @Json(name = "config_version")
    val configVersion: Long = 0,

    @Json(name = "categories")
    val categories: List<Category>? = null,

    @Json(name = "instructions")
    val instructions: List<Instruction> = emptyList(),
) {
    /**
     * 有 categories 时返回 code 为 "<modelType>_generation" 的分类下的 instructions（找不到则为空列表），
     * 否则返回顶层 instructions。
     */
    fun instructionsFor(modelType: String): List<Instruction> {
        // The let block runs whenever categories is non-null, even when it is an empty list. In
        // that case the result is an empty list, not the top-level instructions.
        categories?.let {
            // With modelType "video", this matches a category whose code is "video_generation". If
            // several categories share that code, find returns the first one.
            val target = it.find { category -> category.code == "${modelType}_generation" }
            return target?.instructions ?: emptyList()
        }
        // Reached only when categories is null, meaning the key was absent or explicitly null in
        // the JSON.
        return instructions
    }

    /**
     * instructionsFor finds a Category only by comparing its code; name and icon are not used in
     * that lookup.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "code") val code: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "icon") val icon: String = "",
        @Json(name = "instructions") val instructions: List<Instruction> = emptyList(),
    )

    /**
     * snake_case 字段名通过显式 @Json(name = ...) 映射。
     */
    @JsonClass(generateAdapter = true)
    data class Instruction(
        @Json(name = "code") val code: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "icon") val icon: String = "",
        @Json(name = "playbooks") val playbooks: List<Playbook> = emptyList(),
    )

    /**
     * params is nullable, so a playbook without a params object keeps null rather than an empty
     * Params.
     */
    @JsonClass(generateAdapter = true)
    data class Playbook(
        @Json(name = "code") val code: String = "",
        @Json(name = "version") val version: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "cover_url") val coverUrl: String = "",
        @Json(name = "preview_media_url") val previewMediaUrl: String = "",
        @Json(name = "recommended") val recommended: Boolean = false,
        @Json(name = "slots") val slots: List<Slot> = emptyList(),
        @Json(name = "prompt_blocks") val promptBlocks: List<PromptBlock> = emptyList(),
        @Json(name = "params") val params: Params? = null,
        @Json(name = "compatible_model_codes") val compatibleModelCodes: List<String> = emptyList(),
        @Json(name = "platforms") val platforms: List<String> = emptyList(),
        @Json(name = "min_app_version") val minAppVersion: String = "",
    )

    /**
     * minCount and maxCount both default to 0, and nothing here checks that minCount is at most
     * maxCount.
     */
    @JsonClass(generateAdapter = true)
    data class Slot(
        @Json(name = "id") val id: String = "",
        @Json(name = "key") val key: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "type") val type: String = "",
        @Json(name = "required") val required: Boolean = false,
        @Json(name = "min_count") val minCount: Int = 0,
        @Json(name = "max_count") val maxCount: Int = 0,
        @Json(name = "default_media_urls") val defaultMediaUrls: List<String> = emptyList(),
        @Json(name = "default_person_id") val defaultPersonId: String = "",
        @Json(name = "default_person_name") val defaultPersonName: String = "",
        @Json(name = "default_person_cover") val defaultPersonCover: String = "",
    )

    /**
     * All three fields default to empty strings, so a block missing slot_key has an empty slotKey.
     */
    @JsonClass(generateAdapter = true)
    data class PromptBlock(
        @Json(name = "type") val type: String = "",
        @Json(name = "content") val content: String = "",
        @Json(name = "slot_key") val slotKey: String = "",
    )

    /**
     * The numeric fields are nullable, unlike elsewhere, so an absent value stays distinguishable
     * from an explicit 0.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
        @Json(name = "model_id") val modelId: Long? = null,
        @Json(name = "model_code") val modelCode: String = "",
        @Json(name = "creation_mode_code") val creationModeCode: String = "",
        @Json(name = "aspect_ratio") val aspectRatio: String = "",
        @Json(name = "clarity") val clarity: Int? = null,
        @Json(name = "video_duration") val videoDuration: Int? = null,
        @Json(name = "number_of_images") val numberOfImages: Int? = null,
    )
}
