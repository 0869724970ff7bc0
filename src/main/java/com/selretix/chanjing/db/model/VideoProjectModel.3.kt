package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generates a Moshi adapter for this class at compile time. Keys other than "attachment" are
 * skipped when reading, and the map's values come back as Moshi's untyped forms: objects as maps,
 * arrays as lists, numbers as Double.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(

    @Json(name = "attachment")
    private val attachment: Map<String, Any>? = null,

    ) {

    @JsonClass(generateAdapter = true)
    data class AudioTrack(

        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "mAudioClipList")
        val mAudioClipList: List<ClipInfo>? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "show")
        val show: Boolean? = null,

        @Json(name = "transitions")
        val transitions: List<Any>? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "volume")
        val volume: Double? = null,

        @Json(name = "zValue")
        val zValue: Double? = null,

        @Json(name = "createTag")
        val createTag: String? = null
    ) {

        /**
         * ClipInfo reuses this type too. Only "createTag" is read.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(

            @Json(name = "createTag")
            val createTag: String? = null
        )

        /**
         * The Long fields reject fractional JSON numbers with a JsonDataException: 1500.0 decodes,
         * 1500.5 does not. The List<Any> and Map fields stay untyped, as in the outer attachment.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(

            @Json(name = "addIndex")
            val addIndex: Int? = null,

            @Json(name = "attachment")
            val attachment: Attachment? = null,

            @Json(name = "audioFxList")
            val audioFxList: List<Any>? = null,

            @Json(name = "audioType")
            val audioType: Int? = null,

            @Json(name = "createTag")
            val createTag: String? = null,

            @Json(name = "drawText")
            val drawText: String? = null,

            @Json(name = "fadeInDuration")
            val fadeInDuration: Long? = null,

            @Json(name = "fadeOutDuration")
            val fadeOutDuration: Long? = null,

            @Json(name = "filePath")
            val filePath: String? = null,

            @Json(name = "id")
            val id: Int? = null,

            @Json(name = "inPoint")
            val inPoint: Long? = null,

            @Json(name = "index")
            val index: Int? = null,

            @Json(name = "keepAudioPitch")
            val keepAudioPitch: Boolean? = null,

            @Json(name = "keyFrameMap")
            val keyFrameMap: Map<String, Any>? = null,

            @Json(name = "leftVolumeGain")
            val leftVolumeGain: Double? = null,

            @Json(name = "originalDuration")
            val originalDuration: Long? = null,

            @Json(name = "outPoint")
            val outPoint: Long? = null,

            @Json(name = "recordArray")
            val recordArray: List<Any>? = null,

            @Json(name = "resourceId")
            val resourceId: String? = null,

            @Json(name = "rightVolumeGain")
            val rightVolumeGain: Double? = null,

            @Json(name = "speed")
            val speed: Double? = null,

            @Json(name = "trackIndex")
            val trackIndex: Int? = null,

            @Json(name = "trimIn")
            val trimIn: Long? = null,

            @Json(name = "trimOut")
            val trimOut: Long? = null,

            @Json(name = "type")
            val type: String? = null,

            @Json(name = "volume")
            val volume: Double? = null,

            @Json(name = "zValue")
            val zValue: Double? = null
        )
    }
}
