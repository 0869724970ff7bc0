package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User-text behaviour data model.
 */
sealed class UserTextBehaviorDto {

    /**
     * Response data: the available options plus the user's previous choices.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        /** Creation-purpose options */
        @Json(name = "creation_purpose") val creationPurpose: List<String> = emptyList(),
        /** Video-length options and word counts */
        @Json(name = "video_length") val videoLength: List<VideoLength> = emptyList(),
        /** Tone options */
        @Json(name = "tone") val tone: List<String> = emptyList(),
        /** Previously chosen creation purpose */
        @Json(name = "old_creation_purpose_choose") val oldCreationPurposeChoose: String = "",
        /** Previously chosen video length */
        @Json(name = "old_video_length_choose") val oldVideoLengthChoose: String = "",
        /** Previously chosen tone */
        @Json(name = "old_tone_choose") val oldToneChoose: String = ""
    ) : UserTextBehaviorDto()

    /** Video-length option */
    @JsonClass(generateAdapter = true)
    data class VideoLength(
        @Json(name = "length") val length: String = "",
        @Json(name = "word_count") val wordCount: Int = 0
    )

}
