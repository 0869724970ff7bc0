/*
 * Describes the JSON shape of a draft video project as nested Moshi model classes: a video track
 * holds clip data, a clip holds video effects, and each effect carries parameters and a keyframe
 * processor. Every field is nullable and defaults to null, so a key missing from the JSON leaves
 * that field null instead of failing. Each nesting level declares its own Attachment class, so the
 * name resolves to the innermost one.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    /**
     * Fields here are private vals set to null in the class body rather than constructor
     * parameters, so Kotlin code outside the class cannot read them.
     */
    @JsonClass(generateAdapter = true)
    class VideoTrack {
        /**
         * Resolves to VideoTrack.Attachment below, which has no properties.
         */
        private val attachment: Attachment? = null
        private val index: Int? = null
        private val type: String? = null

        @JsonClass(generateAdapter = true)
        class Attachment

        @JsonClass(generateAdapter = true)
        class ClipInfo {
            /**
             * Resolves to ClipInfo.Attachment, which shadows VideoTrack.Attachment inside this
             * class.
             */
            private val attachment: Attachment? = null
            private val inPoint: Int? = null
            private val index: Int? = null
            private val outPoint: Int? = null
            private val type: String? = null

            class CanvasConfig {
                private val angle: Int? = null
                private val height: Double? = null
                private val ratio: String? = null
                private val width: Double? = null
            }

            class Speed {
                private val index: Int? = null
                private val speed: Double? = null
            }

            @JsonClass(generateAdapter = true)
            class Attachment

            @JsonClass(generateAdapter = true)
            data class VideoFx(
                @Json(name = "attachment")
                val attachment: Attachment? = null,
                @Json(name = "classType")
                val classType: String? = null,
                @Json(name = "desc")
                val desc: String? = null,
                @Json(name = "extraTag")
                val extraTag: String? = null,
                @Json(name = "fxParams")
                val fxParams: List<FxParam>? = null,
                @Json(name = "inPoint")
                val inPoint: Int? = null,
                @Json(name = "index")
                val index: Int? = null,
                @Json(name = "intensity")
                val intensity: Double? = null,
                @Json(name = "keyFrameProcessor")
                val keyFrameProcessor: KeyFrameProcessor? = null,
                @Json(name = "outPoint")
                val outPoint: Int? = null,
                @Json(name = "subType")
                val subType: String? = null,
                @Json(name = "type")
                val type: String? = null
            ) {
                /**
                 * Holds a subType separate from the effect's own subType field; the two are set
                 * independently.
                 */
                @JsonClass(generateAdapter = true)
                data class Attachment(
                    @Json(name = "subType")
                    val subType: String? = null
                )

                /**
                 * The value is held as a string next to its type string; nothing here converts it.
                 */
                @JsonClass(generateAdapter = true)
                data class FxParam(
                    @Json(name = "key")
                    val key: String? = null,
                    @Json(name = "type")
                    val type: String? = null,
                    @Json(name = "value")
                    val value: String? = null
                )

                /**
                 * Only five exact keys are bound to properties, and Moshi's generated adapter
                 * skips any other key, so keyframes under other names are dropped.
                 */
                @JsonClass(generateAdapter = true)
                data class KeyFrameProcessor(
                    @Json(name = "keyFrameMap")
                    val keyFrameMap: KeyFrameMap? = null
                ) {
                    // Keyframes keyed by their time position in the JSON
                    @JsonClass(generateAdapter = true)
                    data class KeyFrameMap(
                        @Json(name = "0")
                        val x0: X0? = null,
                        @Json(name = "13862963")
                        val x13862963: X13862963? = null,
                        @Json(name = "16666")
                        val x16666: X16666? = null,
                        @Json(name = "2216666")
                        val x2216666: X2216666? = null,
                        @Json(name = "5449999")
                        val x5449999: X5449999? = null
                    )

                }

            }

        }

    }

}
