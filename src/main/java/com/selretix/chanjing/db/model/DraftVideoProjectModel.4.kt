/*
 * Holds the JSON shape of a draft video project as Moshi model classes: each @JsonClass type gets
 * a generated adapter, and nested types are reached through their parents, such as tracks holding
 * clip infos and effects. Every property is nullable with a null default, so a missing key parses
 * as null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {
    private val rational: Rational? = null

    @JsonClass(generateAdapter = true)
    class AudioTrack {
        private val index: Int? = null
        private val type: String? = null

        @JsonClass(generateAdapter = true)
        class AudioClipInfo {
            private val index: Int? = null
            private val type: String? = null

            @JsonClass(generateAdapter = true)
            data class AudioFx(
                @Json(name = "classType") val classType: String? = null,
                @Json(name = "desc") val desc: String? = null,
                @Json(name = "fxParams") val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam?>? = null,
                @Json(name = "index") val index: Int? = null,
                @Json(name = "intensity") val intensity: Double? = null,
                @Json(name = "subType") val subType: String? = null,
                @Json(name = "type") val type: String? = null
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Rational(
        @Json(name = "den") val den: Int? = null,
        @Json(name = "num") val num: Int? = null
    )

    @JsonClass(generateAdapter = true)
    data class Resource(
        @Json(name = "pathList") val pathList: List<Path?>? = null,
        @Json(name = "resourceId") val resourceId: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Path(
            @Json(name = "needTranscode") val needTranscode: Boolean? = null,
            @Json(name = "path") val path: String? = null,
            @Json(name = "type") val type: String? = null
        )
    }

    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipInfos") val clipInfos: List<ClipInfo?>? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "show") val show: Boolean? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * Has no properties, so its adapter reads an attachment object but keeps none of its keys.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
    }

}
