/*
 * Describes a video project as nested, read-only Moshi classes, so project JSON can be parsed and
 * written through generated adapters. The top level keeps only a loosely typed attachment map,
 * while the nested types model tracks, clips, effects, effect parameters, key frames and a
 * watermark. Every property is nullable with a null default, so a missing key leaves its field
 * null instead of failing the parse.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is not a data class, so two instances compare by identity. The attachment map holds
 * whatever JSON the adapter finds, such as nested maps, lists, strings, doubles or booleans.
 */
@JsonClass(generateAdapter = true)
class VideoProjectModel(
    val attachment: Map<String, Any?>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        val attachment: Attachment? = null,
        val createTag: String? = null,
        val type: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            val attachment: Attachment? = null,
            val createTag: String? = null,
            val keyFrameMap: Map<String, Any?>? = null,
            val type: String? = null
        ) {

            @JsonClass(generateAdapter = true)
            data class VideoFx(
                val attachment: Attachment? = null,
                val createTag: String? = null,
                val extraTag: String? = null,
                val subType: String? = null,
                val type: String? = null
            ) {
                /**
                 * Because value is typed Any?, its runtime type follows the JSON: a number like 5
                 * arrives as the Double 5.0, and callers must cast it.
                 */
                @JsonClass(generateAdapter = true)
                data class FxParam(
                    @Json(name = "key") val key: String? = null,
                    @Json(name = "type") val type: String? = null,
                    @Json(name = "value") val value: Any? = null
                )

                /**
                 * keyFrameMap stays untyped while outObject is parsed into OutObject, and either
                 * can be absent and remain null.
                 */
                @JsonClass(generateAdapter = true)
                data class KeyFrameHolder(
                    @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any?>? = null,
                    @Json(name = "outObject") val outObject: OutObject? = null
                ) {

                    @JsonClass(generateAdapter = true)
                    data class OutObject(
                        @Json(name = "attachment") val attachment: Attachment? = null,
                        @Json(name = "createTag") val createTag: String? = null,
                        @Json(name = "extraTag") val extraTag: String? = null
                    ) {
                        /**
                         * This nested Attachment keeps only subType and createTag, and the
                         * generated adapter skips any other keys in that object.
                         */
                        @JsonClass(generateAdapter = true)
                        data class Attachment(
                            @Json(name = "subType") val subType: String? = null,
                            @Json(name = "createTag") val createTag: String? = null
                        )
                    }
                }
            }
        }

    }

    /**
     * Sizes, margins and positions are Int, so a fractional JSON value such as 12.5 makes Moshi
     * reject the document. Opacity alone accepts fractions as a Double.
     */
    @JsonClass(generateAdapter = true)
    data class WaterMark(
        @Json(name = "displayHeight")
        val displayHeight: Int? = null,
        @Json(name = "displayWidth")
        val displayWidth: Int? = null,
        @Json(name = "marginX")
        val marginX: Int? = null,
        @Json(name = "marginY")
        val marginY: Int? = null,
        @Json(name = "opacity")
        val opacity: Double? = null,
        @Json(name = "watermarkH")
        val watermarkH: Int? = null,
        @Json(name = "watermarkW")
        val watermarkW: Int? = null,
        @Json(name = "watermarkX")
        val watermarkX: Int? = null,
        @Json(name = "watermarkY")
        val watermarkY: Int? = null
    )

}
