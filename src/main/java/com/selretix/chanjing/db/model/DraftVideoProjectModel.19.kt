package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter only reads declared properties and skips every other key, so this class
 * keeps nothing from a decoded project object.
 */
@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    /**
     * A missing "type" key decodes to "material". An explicit JSON null fails decoding because the
     * property is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        val type: String = "material"
    ) {

        /**
         * "type" has no default and is non-null, so decoding fails if the key is absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            val type: String
        ) {

            /**
             * Same rule as ClipInfo: decoding fails without a non-null "type".
             */
            @JsonClass(generateAdapter = true)
            data class VideoFx(
                val type: String
            ) {

                /**
                 * With no properties, every key inside this object is skipped on decode. Key
                 * frames are only kept when KeyFrame is decoded directly.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameProcessor {

                    /**
                     * Like KeyFrameProcessor, this holds no data after decoding.
                     */
                    @JsonClass(generateAdapter = true)
                    class KeyFrameMap {

                        // One key frame entry of the key-frame map.
                        @JsonClass(generateAdapter = true)
                        data class KeyFrame(
                            @Json(name = "atTime")
                            val atTime: Int? = null,
                            @Json(name = "controlPoints")
                            val controlPoints: ControlPoints? = null,
                            @Json(name = "font")
                            val font: Font? = null,
                            @Json(name = "next")
                            val next: Next? = null,
                            @Json(name = "offsetTime")
                            val offsetTime: Int? = null,
                            @Json(name = "paramList")
                            val paramList: List<Param>? = null
                        ) {

                            /**
                             * Only this ControlPoints carries the backward and forward points. The
                             * Font and Next variants drop those keys when decoding.
                             */
                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                @Json(name = "backPointId")
                                val backPointId: Int? = null,
                                @Json(name = "backwardControlPoint")
                                val backwardControlPoint: BackwardControlPoint? = null,
                                @Json(name = "fontPointId")
                                val fontPointId: Int? = null,
                                @Json(name = "forwardControlPoint")
                                val forwardControlPoint: ForwardControlPoint? = null,
                                @Json(name = "id")
                                val id: Int? = null
                            ) {

                                /**
                                 * Coordinates are Double, so integer JSON numbers such as 3 decode
                                 * as 3.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class BackwardControlPoint(
                                    @Json(name = "x")
                                    val x: Double? = null,
                                    @Json(name = "y")
                                    val y: Double? = null
                                )

                                @JsonClass(generateAdapter = true)
                                data class ForwardControlPoint(
                                    @Json(name = "x")
                                    val x: Double? = null,
                                    @Json(name = "y")
                                    val y: Double? = null
                                )
                            }

                            /**
                             * Font and Next have the same shape but are distinct types, so neither
                             * can be passed where the other is expected.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Font(
                                @Json(name = "atTime")
                                val atTime: Int? = null,
                                @Json(name = "controlPoints")
                                val controlPoints: ControlPoints? = null,
                                @Json(name = "offsetTime")
                                val offsetTime: Int? = null,
                                @Json(name = "paramList")
                                val paramList: List<Param>? = null
                            ) {

                                /**
                                 * This type is separate from KeyFrame.ControlPoints, so a value of
                                 * one cannot be assigned to the other.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId")
                                    val backPointId: Int? = null,
                                    @Json(name = "fontPointId")
                                    val fontPointId: Int? = null,
                                    @Json(name = "id")
                                    val id: Int? = null
                                )

                                /**
                                 * "value" is Double. A JSON string such as "1" fails decoding,
                                 * while 1 decodes as 1.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key")
                                    val key: String? = null,
                                    @Json(name = "type")
                                    val type: String? = null,
                                    @Json(name = "value")
                                    val value: Double? = null
                                )
                            }

                            /**
                             * Every field here is optional. A missing key or null leaves the field
                             * null, and an empty object gives all-null fields.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Next(
                                @Json(name = "atTime")
                                val atTime: Int? = null,
                                @Json(name = "controlPoints")
                                val controlPoints: ControlPoints? = null,
                                @Json(name = "offsetTime")
                                val offsetTime: Int? = null,
                                @Json(name = "paramList")
                                val paramList: List<Param>? = null
                            ) {

                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId")
                                    val backPointId: Int? = null,
                                    @Json(name = "fontPointId")
                                    val fontPointId: Int? = null,
                                    @Json(name = "id")
                                    val id: Int? = null
                                )

                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key")
                                    val key: String? = null,
                                    @Json(name = "type")
                                    val type: String? = null,
                                    @Json(name = "value")
                                    val value: Double? = null
                                )
                            }

                            @JsonClass(generateAdapter = true)
                            data class Param(
                                @Json(name = "key")
                                val key: String? = null,
                                @Json(name = "type")
                                val type: String? = null,
                                @Json(name = "value")
                                val value: Double? = null
                            )
                        }
                    }
                }
            }
        }
    }
}
