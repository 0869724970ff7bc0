/*
 * Describes the JSON shape of a keyframe map as Moshi types, and Moshi codegen builds an adapter
 * for every annotated class. The outer classes hold no properties and only nest the names, so the
 * actual data sits in X0 and the types below it. X0 links to Next, and Next links to Font, which
 * has no further link, so a parsed chain stops three levels deep. Each level declares its own
 * ControlPoints and Param types. Every property is nullable with a null default, so missing keys
 * parse as null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    @JsonClass(generateAdapter = true)
    class VideoTrack {

        @JsonClass(generateAdapter = true)
        class ClipInfo {

            @JsonClass(generateAdapter = true)
            class VideoFx {

                @JsonClass(generateAdapter = true)
                class KeyFrameProcessor {

                    /**
                     * Code reaches the data types through the full nested path, for example
                     * DraftVideoProjectModel.VideoTrack.ClipInfo.VideoFx.KeyFrameProcessor.KeyFrameMap.X0.
                     */
                    @JsonClass(generateAdapter = true)
                    class KeyFrameMap {

                        /**
                         * Two X0 values are equal when all five properties are equal, and copy can
                         * change one field while keeping the rest. atTime and offsetTime must
                         * arrive as integral JSON numbers within Int range, or the generated
                         * adapter throws JsonDataException. A JSON null or an absent key leaves
                         * them null.
                         */
                        @JsonClass(generateAdapter = true)
                        data class X0(
                            @Json(name = "atTime")
                            val atTime: Int? = null,
                            @Json(name = "controlPoints")
                            val controlPoints: ControlPoints? = null,
                            @Json(name = "next")
                            val next: Next? = null,
                            @Json(name = "offsetTime")
                            val offsetTime: Int? = null,
                            @Json(name = "paramList")
                            val paramList: List<Param?>? = null
                        ) {
                            /**
                             * Only this top-level ControlPoints carries forwardControlPoint. The
                             * ControlPoints types under Next and Font have no property for it, so
                             * such a key at those levels is not kept.
                             */
                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                @Json(name = "backPointId")
                                val backPointId: Int? = null,
                                @Json(name = "fontPointId")
                                val fontPointId: Int? = null,
                                @Json(name = "forwardControlPoint")
                                val forwardControlPoint: ForwardControlPoint? = null,
                                @Json(name = "id")
                                val id: Int? = null
                            ) {
                                /**
                                 * x and y are read as doubles, so an integer JSON number such as 2
                                 * becomes 2.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ForwardControlPoint(
                                    @Json(name = "x")
                                    val x: Double? = null,
                                    @Json(name = "y")
                                    val y: Double? = null
                                )
                            }

                            /**
                             * Has the same fields as X0, except that font takes the place of next.
                             * Inside this class the names ControlPoints and Param resolve to the
                             * types nested in Next, not to X0's, so values cannot be passed
                             * between levels without mapping each field.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Next(
                                @Json(name = "atTime")
                                val atTime: Int? = null,
                                @Json(name = "controlPoints")
                                val controlPoints: ControlPoints? = null,
                                @Json(name = "font")
                                val font: Font? = null,
                                @Json(name = "offsetTime")
                                val offsetTime: Int? = null,
                                @Json(name = "paramList")
                                val paramList: List<Param?>? = null
                            ) {
                                /**
                                 * Has the same three ids as Font.ControlPoints but is a separate
                                 * type. A Next.ControlPoints therefore never equals a
                                 * Font.ControlPoints, even when the ids match.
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
                                 * This is the last level of the chain: it has no next or font
                                 * property, so any deeper nesting in the JSON has nowhere to go.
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
                                    val paramList: List<Param?>? = null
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

                                    /**
                                     * Param is declared three times with the same key, type and
                                     * value fields. Font.paramList uses this copy, Next.paramList
                                     * uses the one in Next, and X0.paramList uses the one in X0.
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
                             * Both paramList and each entry in it may be null, because elements
                             * are typed Param?. A null element in the JSON list stays as a null
                             * entry, so callers check both the list and each entry before reading
                             * key, type or value.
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
                    }
                }
            }
        }
    }
}
