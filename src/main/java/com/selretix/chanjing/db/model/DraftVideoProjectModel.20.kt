/*
 * Moshi maps a draft video project's JSON onto these nested data classes: a list of video tracks,
 * each of which may hold a clip, whose video effect may hold a keyframe processor with a list of
 * keyframes. @JsonClass(generateAdapter = true) makes Moshi's code generator build an adapter for
 * each class. Nearly every property is nullable with a null default, so JSON keys that are missing
 * simply become null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent or null "videoTracks" key leaves videoTracks null, so callers must handle null as well
 * as an empty list.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "videoTracks")
    val videoTracks: List<VideoTrack>? = null) {

    /**
     * type is non-null with no default, so a track object whose "type" is missing or null makes
     * the generated adapter throw instead of returning a track.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(@param:Json(name = "type") val type: String,
                          @param:Json(name = "clipInfo") val clipInfo: ClipInfo? = null) {

        /**
         * The same required-type rule applies to each clip.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(@param:Json(name = "type") val type: String,
                            @param:Json(name = "videoFx") val videoFx: VideoFx? = null) {

            /**
             * The same required-type rule applies to each effect.
             */
            @JsonClass(generateAdapter = true)
            data class VideoFx(@param:Json(name = "type") val type: String,
                               @param:Json(name = "keyFrameProcessor") val keyFrameProcessor: KeyFrameProcessor? = null) {

                /**
                 * keyFrameMap has no default, but because it is nullable the adapter supplies null
                 * when the key is absent.
                 */
                @JsonClass(generateAdapter = true)
                data class KeyFrameProcessor(@param:Json(name = "keyFrameMap") val keyFrameMap: KeyFrameMap?) {

                    /**
                     * Only the "keyFrame4" key is read; Moshi skips any other keys in this object.
                     */
                    @JsonClass(generateAdapter = true)
                    data class KeyFrameMap(@param:Json(name = "keyFrame4") val keyFrame4: List<KeyFrame4>?) {

                        /**
                         * atTime and offsetTime are Int, so a number with a fractional part such
                         * as 1.5 fails to parse.
                         */
                        @JsonClass(generateAdapter = true)
                        data class KeyFrame4(
                                @param:Json(name = "atTime") val atTime: Int? = null,

                                @param:Json(name = "controlPoints") val controlPoints: ControlPoints? = null,

                                @param:Json(name = "offsetTime") val offsetTime: Int? = null,

                                @param:Json(name = "paramList") val paramList: List<Param>? = null) {

                            /**
                             * Replaces the generated toString with a fixed label and the four
                             * fields; nested values print through their own toString.
                             */
                            override fun toString(): String =
                                "X5449999(atTime=$atTime, controlPoints=$controlPoints, offsetTime=$offsetTime, paramList=$paramList)"

                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                    @param:Json(name = "backPointId") val backPointId: Int? = null,

                                    @param:Json(name = "fontPointId") val fontPointId: Int? = null,

                                    @param:Json(name = "id") val id: Int? = null
                            )

                            /**
                             * value is always a Double, whatever type says, so a JSON 3 becomes
                             * 3.0.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Param(
                                    @param:Json(name = "key") val key: String? = null,
                                    // 数值类型
                                    @param:Json(name = "type") val type: String? = null,
                                    // 数值大小
                                    @param:Json(name = "value") val value: Double? = null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * No property in this file refers to WaterMark, so it is decoded only through its own adapter.
     */
    @JsonClass(generateAdapter = true)
    data class WaterMark(
            @param:Json(name = "opacity") val opacity: Double? = null,
            @param:Json(name = "watermarkH") val watermarkH: Int? = null,
            @param:Json(name = "watermarkPath") val watermarkPath: String? = null,
            @param:Json(name = "watermarkW") val watermarkW: Int? = null,
            @param:Json(name = "watermarkX") val watermarkX: Int? = null,
            @param:Json(name = "watermarkY") val watermarkY: Int? = null,
            @param:Json(name = "resourceId") val resourceId: String? = null
    )


}
