/*
 * Carries voice list filters and paging, serialized through a generated Moshi adapter.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceListRequest(
    var lang: String? = "",
    var fav: Boolean? = false,
    var gender: List<String>? = emptyList(),
    var categories: List<String>? = emptyList(),
    var page: Int? = 1,
    var page_size: Int? = 20,
    var audio_man_level: String? = "",
    var name: String? = "",
)
