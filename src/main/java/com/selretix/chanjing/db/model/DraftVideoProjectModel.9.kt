package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds only nested types and no properties, so its generated adapter reads and writes an empty
 * JSON object.
 */
@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "zValue")
        val zValue: Double? = null
    ) {

        /**
         * Has no properties, so the generated adapter skips every member of "attachment" when
         * reading and writes back {}.
         */
        @JsonClass(generateAdapter = true)
        class Attachment

        /**
         * The "attachment" property resolves to the nested ClipInfo.Attachment below, not to
         * TimelineVideoFxTrack.Attachment.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(

            @Json(name = "attachment")
            val attachment: Attachment? = null,

            @Json(name = "clipSubType")
            val clipSubType: Int? = null,

            @Json(name = "clipType")
            val clipType: String? = null,

            @Json(name = "createTag")
            val createTag: String? = null,

            @Json(name = "desc")
            val desc: String? = null,

            @Json(name = "fxParams")
            val fxParams: List<Any?>? = null,

            @Json(name = "inPoint")
            val inPoint: Int? = null,

            @Json(name = "index")
            val index: Int? = null,

            @Json(name = "indicate")
            val indicate: String? = null,

            @Json(name = "intensity")
            val intensity: Double? = null,

            @Json(name = "isIgnoreBackground")
            val isIgnoreBackground: Boolean? = null,

            @Json(name = "isInverseRegion")
            val isInverseRegion: Boolean? = null,

            @Json(name = "isRegional")
            val isRegional: Boolean? = null,

            @Json(name = "keyFrameProcessor")
            val keyFrameProcessor: KeyFrameProcessor? = null,

            @Json(name = "outPoint")
            val outPoint: Int? = null,

            @Json(name = "regionalFeatherWidth")
            val regionalFeatherWidth: Int? = null,

            @Json(name = "subType")
            val subType: String? = null,

            @Json(name = "type")
            val type: String? = null,

            @Json(name = "zValue")
            val zValue: Double? = null

        ) {

            @JsonClass(generateAdapter = true)
            class Attachment

            @JsonClass(generateAdapter = true)
            data class KeyFrameProcessor(

                @Json(name = "keyFrameMap")
                val keyFrameMap: KeyFrameMap? = null

            ) {

                /**
                 * Empty, so any keyframe data in "keyFrameMap" is dropped on decode.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameMap
            }
        }
    }
}
