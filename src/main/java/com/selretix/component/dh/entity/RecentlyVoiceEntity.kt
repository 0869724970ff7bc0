/*
 * Holds one voice record decoded from JSON by a Moshi-generated adapter. Every JSON-backed field
 * is nullable with a default, and the two non-null Booleans, isCheck and isAudio, start as false.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the constructor defaults shown for keys absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RecentlyVoiceEntity(
    var audition: String? = "",
    val categories: List<Category?>? = null,
    var desc: String? = "",
    val favorite: Boolean? = false,
    val gender: String? = "",
    val grade: Int? = 0,
    var id: String? = "",
    val lang: String? = "",
    var name: String? = "",
    val pitch: Int? = 0,
    val rate: Int? = 0,
    val tts_type: String? = "",
    val type: String? = "",
    var voicePath:String? = "",
    var isCheck:Boolean = false,
    var isAudio:Boolean = false
)
