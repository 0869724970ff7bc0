/*
 * Holds one notice record decoded from JSON, with audio review fields, picture links, dimensions,
 * orientation, a timestamp, a video link and integer status codes.
 */
package com.selretix.component.dh.entity.notice

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter from these snake_case names as JSON keys; absent keys take the
 * defaults, explicit nulls stay null, and only id and video_url can be reassigned afterwards.
 */
@JsonClass(generateAdapter = true)
data class MakeNoticeItem(
    val audio_man_id: String? = "",
    val audio_reason: String? = "",
    val audio_remake_enable: Boolean? = false,
    val audio_remake_num: Int? = 0,
    val audio_status: Int? = 0,
    val author_cover: String? = "",
    val author_reason: String? = "",
    val height: Int? = 0,
    var id: String? = "",
    val is_first_suc: Boolean? = false,
    val is_new: Boolean? = false,
    val landscape: Boolean? = false,
    val make_time: Long? = 0,
    val name: String? = "",
    val pic_url: String? = "",
    val source_type: String? = "",
    val status: Int? = 0,
    var video_url: String? = "",
    val width: Int? = 0,
    val mode: Int? = 0,
)
