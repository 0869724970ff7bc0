/*
 * Holds one voice entry parsed from JSON by Moshi, with each annotated property bound to its
 * snake_case key and every field given a default, so an object still builds when keys are missing.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewEditorAudioManModel(
    // 音色等级
    @Json(name = "grade")
    val grade: Int = 0,
    @Json(name = "id")
    val id: String = "", // 音色id
    @Json(name = "name")
    val name: String = "", // 音色名称
    @Json(name = "type")
    val type: String = "", // 音色类型
    @Json(name = "gender")
    val gender: String = "", // 性别
    @Json(name = "lang")
    val lang: String = "", // 音色语言
    @Json(name = "desc")
    val desc: String = "", // 描述
    @Json(name = "rate")
    val rate: Float = 1.0F, // 语速
    @Json(name = "pitch")
    val pitch: Int = 0, // 语调
    @Json(name = "audition")
    val audition: String = "", // 试听
    @Json(name = "categories")
    val categories: List<NewAudioManCategory>? = listOf(),
    @Json(name = "custom_type")
    val customType: Int = 0, // 自定义音色类型
    @Json(name = "status")
    val status: Int = 0, // 审核状态
    @Json(name = "expire_time")
    val expireTime: Long = 0L, // 自定义音色过期时间
    @Json(name = "is_effect")
    val isEffect: Int = 0,
    @Json(name = "is_open")
    val isOpen: Int = 0,
    @Json(name = "tts_type")
    val ttsType: String = "", // 音色类型
    val localVideoPath: String? = "", // 录音本地路径
    val isVoice: Boolean? = false,
    var isCheck: Boolean = false
)
