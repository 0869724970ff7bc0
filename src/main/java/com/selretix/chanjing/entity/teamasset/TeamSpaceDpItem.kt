/*
 * Holds one item that Moshi decodes from snake_case JSON: media URLs, pixel size, audio-man
 * identifiers, status counters and a nested list of Figure values.
 */
package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except audioRemakeEnable is nullable, so a JSON null decodes to null there. A
 * missing key falls back to its default, such as an empty string, 0 or an empty figures list.
 * audioRemakeEnable is non-null, so it takes only true or false, and becomes false when absent.
 */
@JsonClass(generateAdapter = true)
data class TeamSpaceDpItem(

    @Json(name = "id")
    val id: String? = "",

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "type")
    val type: String? = "",

    @Json(name = "url")
    val url: String? = "",

    @Json(name = "pic_url")
    val picUrl: String? = "",

    @Json(name = "webp_url")
    val webpUrl: String? = "",

    @Json(name = "width")
    val width: Int? = 0,

    @Json(name = "height")
    val height: Int? = 0,

    @Json(name = "audio_man_id")
    val audioManId: String? = "",

    @Json(name = "default_audio_man_id")
    val defaultAudioManId: String? = "",

    @Json(name = "person_type")
    val personType: String? = "",

    @Json(name = "figures")
    val figures: List<Figure>? = emptyList(),

    @Json(name = "audio_man_name")
    val audioManName: String? = "",

    @Json(name = "audio_status")
    val audioStatus: Int? = 0,

    @Json(name = "audio_reason")
    val audioReason: String? = "",

    @Json(name = "audio_remake_num")
    val audioRemakeNum: Int? = 0,

    @Json(name = "audio_remake_enable")
    val audioRemakeEnable:Boolean = false,

    @Json(name = "audio_repeat_num")
    val audioRepeatNum: Int? = 0,

    @Json(name = "digital_person_type")
    val digitalPersonType: Int? = 0,

    @Json(name = "tts_type")
    val ttsType: String? = "",
)
