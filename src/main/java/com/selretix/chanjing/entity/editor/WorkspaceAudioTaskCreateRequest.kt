/*
 * Request body that a generated Moshi adapter writes out to create a workspace audio task. It
 * carries the subtitle slices plus the voice, speed, pitch and layout settings.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults only fill properties that a caller leaves out or that parsed JSON lacks. When
 * encoding, every field is still written: an unset special list goes out as [], version as v3, and
 * width 1000 and height 90 unless overridden.
 */
@JsonClass(generateAdapter = true)
data class WorkspaceAudioTaskCreateRequest(
    /**
     * 音色ID
     */
    @Json(name = "audio_man")
    val audioMan: String = "",
    /**
     * 语速
     */
    @Json(name = "speed")
    val speed: Double = 1.0,
    /**
     * 语调
     */
    @Json(name = "pitch")
    val pitch: Double = 0.0,
    /**
     * 字幕内容
     */
    @Json(name = "slice")
    val slice: List<EditorSliceModel> = emptyList(),
    /**
     * 语气词
     */
    @Json(name = "special")
    val special: List<String> = emptyList(),
    /**
     * 版本
     */
    @Json(name = "version")
    val version: String = "v3",
    /**
     * 忽略文本合规检查
     */
    @Json(name = "ignore_text_compliance_warning")
    val ignoreTextComplianceWarning: Boolean = false,
    /**
     * 字号
     */
    @Json(name = "font_size")
    val fontSize: Int = 64,
    /**
     * 音频宽度
     */
    @Json(name = "width")
    val width: Int = 1000,
    @Json(name = "height")
    val height: Int = 90
)
