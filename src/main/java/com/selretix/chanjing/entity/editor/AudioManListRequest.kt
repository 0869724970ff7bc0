/*
 * Builds the JSON body for a paged voice list query, filtered by language, favourites, gender,
 * categories and level.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults give page 1, page_size 200, fav false, and empty strings and lists, and Moshi still
 * writes each of them.
 */
@JsonClass(generateAdapter = true)
data class AudioManListRequest(
    @Json(name = "lang") val lang: String = "",
    @Json(name = "fav") val fav: Boolean = false,
    @Json(name = "gender") val gender: List<String> = emptyList(),
    @Json(name = "categories") val categories: List<String> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "page_size") val pageSize: Int = 200,
    @Json(name = "audio_man_level") val audioManLevel: String = ""
)
