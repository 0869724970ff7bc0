package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so the generated adapter accepts JSON that omits any key. Values
 * typed Any decode as Moshi's plain types: objects become maps and every number becomes a Double.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    val attachment: Map<String, Any>? = null,

) {
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxClip(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipSubType") val clipSubType: Int? = null,
        @Json(name = "clipType") val clipType: String? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "fxParams") val fxParams: Map<String, Any>? = null,
        @Json(name = "inPoint") val inPoint: Long? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "indicate") val indicate: String? = null,
        @Json(name = "intensity") val intensity: Double? = null,
        @Json(name = "isIgnoreBackground") val isIgnoreBackground: Boolean? = null,
        @Json(name = "isInverseRegion") val isInverseRegion: Boolean? = null,
        @Json(name = "isRegional") val isRegional: Boolean? = null,
        @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
        @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder? = null,
        @Json(name = "outPoint") val outPoint: Long? = null,
        @Json(name = "regionalFeatherWidth") val regionalFeatherWidth: Double? = null,
        @Json(name = "subType") val subType: String? = null,
        @Json(name = "trackIndex") val trackIndex: Int? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class KeyFrameHolder(
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "outObject") val outObject: OutObject? = null,
            ) {
            @JsonClass(generateAdapter = true)
            data class OutObject(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "createTag") val createTag: String? = null,
            ) {
                /**
                 * This is a separate type from TimelineVideoFxClip.Attachment despite the same
                 * name, so editing one leaves the other unchanged.
                 */
                @JsonClass(generateAdapter = true)
                data class Attachment(
                    @Json(name = "createTag") val createTag: String? = null,
                )
            }
        }
    }

}
