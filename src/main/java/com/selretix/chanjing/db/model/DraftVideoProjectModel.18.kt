/*
 * Describes, for JSON through Moshi, a saved video project's key-frame data, nested from video
 * track through clip and video effect down to single key frames. Each class nested in another is a
 * plain nested class, so it holds no link to the object around it and can be built or read alone.
 * A key frame leads to a Next, and Next leads to a Font, which ends the chain. Every property is
 * nullable with a null default, so any key missing from the JSON leaves that property null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a JSON adapter for this class at compile time; it maps no keys itself and only
 * holds the nested types.
 */
@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    @JsonClass(generateAdapter = true)
    class VideoTrack {

        /**
         * Initialised to null and never assigned in this class, so it only changes if Moshi sets
         * it.
         */
        private val type: String? = null

        @JsonClass(generateAdapter = true)
        class ClipInfo {

            private val type: String? = null

            @JsonClass(generateAdapter = true)
            class VideoFx {

                private val type: String? = null

                @JsonClass(generateAdapter = true)
                class KeyFrameProcessor {

                    @JsonClass(generateAdapter = true)
                    class KeyFrameMap {

                        /**
                         * One key frame. For {"atTime":0,"paramList":[{"key":"k","value":1.5}]}
                         * the result is KeyFrame2(atTime=0, paramList=[Param(key="k", type=null,
                         * value=1.5)]), and every other field is null. The time fields are Int?,
                         * so a fractional number there fails to read rather than being rounded.
                         */
                        @JsonClass(generateAdapter = true)
                        data class KeyFrame2(
                            @Json(name = "atTime") val atTime: Int? = null,
                            @Json(name = "controlPoints") val controlPoints: ControlPoints? = null,
                            @Json(name = "next") val next: Next? = null,
                            @Json(name = "offsetTime") val offsetTime: Int? = null,
                            @Json(name = "paramList") val paramList: List<Param?>? = null
                        ) {
                            /**
                             * Only this ControlPoints has forwardControlPoint; the ControlPoints
                             * types under Next and Font are separate classes with just the three
                             * ids, so one can't be passed where another is expected.
                             */
                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                @Json(name = "backPointId") val backPointId: Int? = null,
                                @Json(name = "fontPointId") val fontPointId: Int? = null,
                                @Json(name = "forwardControlPoint") val forwardControlPoint: ForwardControlPoint? = null,
                                @Json(name = "id") val id: Int? = null
                            ) {
                                /**
                                 * x and y are Double?, so whole and fractional JSON numbers both
                                 * read.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ForwardControlPoint(
                                    @Json(name = "x") val x: Double? = null,
                                    @Json(name = "y") val y: Double? = null
                                )
                            }

                            /**
                             * Has the same keys as KeyFrame2 plus font, but no next of its own, so
                             * the chain from a key frame is at most three levels deep.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Next(
                                @Json(name = "atTime") val atTime: Int? = null,
                                @Json(name = "controlPoints") val controlPoints: ControlPoints? = null,
                                @Json(name = "font") val font: Font? = null,
                                @Json(name = "offsetTime") val offsetTime: Int? = null,
                                @Json(name = "paramList") val paramList: List<Param?>? = null
                            ) {
                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId") val backPointId: Int? = null,
                                    @Json(name = "fontPointId") val fontPointId: Int? = null,
                                    @Json(name = "id") val id: Int? = null
                                )

                                /**
                                 * The last level of the chain, with no next and no font inside it.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Font(
                                    @Json(name = "atTime") val atTime: Int? = null,
                                    @Json(name = "controlPoints") val controlPoints: ControlPoints? = null,
                                    @Json(name = "offsetTime") val offsetTime: Int? = null,
                                    @Json(name = "paramList") val paramList: List<Param?>? = null
                                ) {
                                    @JsonClass(generateAdapter = true)
                                    data class ControlPoints(
                                        @Json(name = "backPointId") val backPointId: Int? = null,
                                        @Json(name = "fontPointId") val fontPointId: Int? = null,
                                        @Json(name = "id") val id: Int? = null
                                    )

                                    @JsonClass(generateAdapter = true)
                                    data class Param(
                                        @Json(name = "key") val key: String? = null,
                                        @Json(name = "type") val type: String? = null,
                                        @Json(name = "value") val value: Double? = null
                                    )
                                }

                                /**
                                 * paramList is List<Param?>?, so a JSON null inside the array
                                 * becomes a null item, not an error; callers must check each
                                 * entry.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key") val key: String? = null,
                                    @Json(name = "type") val type: String? = null,
                                    @Json(name = "value") val value: Double? = null
                                )
                            }

                            @JsonClass(generateAdapter = true)
                            data class Param(
                                @Json(name = "key") val key: String? = null,
                                @Json(name = "type") val type: String? = null,
                                @Json(name = "value") val value: Double? = null
                            )
                        }
                    }
                }
            }
        }
    }
}
