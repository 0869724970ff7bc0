/*
 * Maps a draft video project's JSON to Moshi-generated classes. The types nest in this order:
 * video track, clip info, video effect, keyframe processor, keyframe map and keyframe entry. No
 * property links one level to the next; the levels are joined only by the nesting of type names.
 * Every property is nullable and defaults to null, so a JSON key that is absent decodes to null
 * instead of failing.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class has no properties of its own and only serves as the enclosing scope for the nested
 * types.
 */
@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "type") val type: String? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "type") val type: String? = null,
        ) {
            @JsonClass(generateAdapter = true)
            data class VideoFx(
                @Json(name = "type") val type: String? = null,
            ) {
                /**
                 * This class and KeyFrameMap carry no data; they only scope the entry types.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameProcessor {
                    @JsonClass(generateAdapter = true)
                    class KeyFrameMap {
                        /**
                         * As a data class, equality compares all five fields, and paramList is
                         * compared element by element through List equality. toString is
                         * overridden, so the generated data-class text is replaced.
                         */
                        @JsonClass(generateAdapter = true)
                        data class KeyFrameEntry(
                            @Json(name = "atTime") val atTime: Int? = null,
                            @Json(name = "controlPoints") val controlPoints: ControlPoints? = null,
                            @Json(name = "font") val font: Font? = null,
                            @Json(name = "offsetTime") val offsetTime: Int? = null,
                            @Json(name = "paramList") val paramList: List<Param>? = null,
                        ) {
                            // Text form keeps the serialized type name "X13862963".
                            override fun toString(): String =
                                "X13862963(atTime=" + atTime + ", controlPoints=" + controlPoints +
                                    ", font=" + font + ", offsetTime=" + offsetTime +
                                    ", paramList=" + paramList + ")"

                            /**
                             * This type adds backwardControlPoint to what Font.ControlPoints has,
                             * and the two are distinct types that cannot be assigned to each
                             * other.
                             */
                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                @Json(name = "backPointId") val backPointId: Int? = null,
                                @Json(name = "backwardControlPoint") val backwardControlPoint: BackwardControlPoint? = null,
                                @Json(name = "fontPointId") val fontPointId: Int? = null,
                                @Json(name = "id") val id: Int? = null,
                            ) {
                                /**
                                 * A JSON integer such as 2 decodes here as 2.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class BackwardControlPoint(
                                    @Json(name = "x") val x: Double? = null,
                                    @Json(name = "y") val y: Double? = null,
                                )
                            }

                            /**
                             * Font repeats the entry's fields except font itself, so a Font cannot
                             * nest another Font.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Font(
                                @Json(name = "atTime") val atTime: Int? = null,
                                @Json(name = "controlPoints") val controlPoints: ControlPoints? = null,
                                @Json(name = "offsetTime") val offsetTime: Int? = null,
                                @Json(name = "paramList") val paramList: List<Param>? = null,
                            ) {
                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId") val backPointId: Int? = null,
                                    @Json(name = "fontPointId") val fontPointId: Int? = null,
                                    @Json(name = "id") val id: Int? = null,
                                )

                                /**
                                 * This has the same shape as the entry-level Param but is a
                                 * separate type, so moving values between them means copying key,
                                 * type and value by hand.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key") val key: String? = null,
                                    @Json(name = "type") val type: String? = null,
                                    @Json(name = "value") val value: Double? = null,
                                )
                            }

                            /**
                             * A missing value stays null rather than becoming 0.0.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Param(
                                @Json(name = "key") val key: String? = null,
                                @Json(name = "type") val type: String? = null,
                                @Json(name = "value") val value: Double? = null,
                            )
                        }
                    }
                }
            }
        }
    }
}
