/*
 * Holds one person record: audio, author, background and cover ids, a picture with width and
 * height, type and status codes, and a list of Figure objects, each mapped from a snake_case JSON
 * key.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.selretix.chanjing.entity.teamasset.Figure

/**
 * Every field has a default, so absent keys leave blank strings, zero width, height and status,
 * and an empty figures list.
 */
data class ItemPersonEntity(
    @Json(name = "audio_man_id") val audioManId: String = "",
    @Json(name = "author_id") val authorId: String = "",
    @Json(name = "bg_id") val bgId: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
    @Json(name = "figures") val figures: List<Figure> = emptyList(),
    @Json(name = "gender") val gender: String = "",
    @Json(name = "height") val height: Int = 0,
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "person_type") val personType: String = "",
    @Json(name = "pic_url") val picUrl: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "text") val text: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "width") val width: Int = 0
)
