/*
 * Defines a Moshi request body that carries a current and a candidate audio id under snake_case
 * JSON keys.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request is the only subclass here, and both of its ids default to null, so either id can be left
 * out.
 */
sealed class AudiomanChangeAudioOfLinkedDpDto {


    /**
     *
     * @property audioCurrentId String? 当前音频id
     * @property audioCandidateId String? 要更换的音频id
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "audio_current_id")
        val audioCurrentId: String? = null,
        @Json(name = "audio_candidate_id")
        val audioCandidateId: String? = null
    ) : AudiomanChangeAudioOfLinkedDpDto()
}
