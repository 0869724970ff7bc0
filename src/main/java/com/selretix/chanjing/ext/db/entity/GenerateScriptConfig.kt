/*
 * Moshi model that maps snake_case JSON keys to the option lists for purpose, video length and
 * tone, plus the value last chosen for each. Absent keys fall back to empty lists or strings, so
 * no field is null.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateScriptConfig(
    //创作目的
    @Json(name = "creation_purpose") val creationPurposeList: List<String> = emptyList(),
    //视频时长
    @Json(name = "video_length") val videoLengthList: List<VideoLength> = emptyList(),
    //音色
    @Json(name = "tone") val toneList: List<String> = emptyList(),
    //创作目的-上一次的选择
    @Json(name = "old_creation_purpose_choose") val oldCreationPurposeChoose: String = "",
    //视频时长-上一次的选择
    @Json(name = "old_video_length_choose") val oldVideoLengthChoose: String = "",
    //音色-上一次的选择
    @Json(name = "old_tone_choose") val oldToneChoose: String = "",
)
