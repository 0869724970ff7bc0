/*
 * Background music settings mapped to snake_case JSON keys by a generated Moshi adapter; keys
 * absent from the JSON fall back to empty strings and zero volume.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorBgMusicModel(
    @Json(name = "music_id") var musicId: String = "",

    @Json(name = "url") var url: String = "",

    @Json(name = "volume") var volume: Int = 0,

    @Json(name = "music_name") var musicName: String = ""
)
