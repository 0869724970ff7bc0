/*
 * Describes a video project as a JSON tree that Moshi reads and writes through the adapters it
 * generates for each annotated class. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null and does not fail the parse. The nested classes only
 * group names: no outer class has a field of a type nested inside it.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The attachment map is untyped, so Moshi fills it with maps, lists, strings, booleans and
 * doubles, and a JSON 5 comes back as 5.0.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "rational")
    val rational: Rational? = null,

    @Json(name = "attachment")
    val attachment: Map<String, Any>? = null,
) {

    @JsonClass(generateAdapter = true)
    data class FilterAndAdjustTimelineTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "createTag")
        val createTag: String? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class FilterAndAdjustClip(
            @Json(name = "attachment")
            val attachment: Attachment? = null,

            @Json(name = "createTag")
            val createTag: String? = null,

            @Json(name = "keyFrameMap")
            val keyFrameMap: Map<String, Any>? = null,
        ) {
            @JsonClass(generateAdapter = true)
            data class FilterAndAdjustClipInfo(
                @Json(name = "attachment")
                val attachment: Attachment? = null,

                @Json(name = "createTag")
                val createTag: String? = null,

                @Json(name = "keyFrameMap")
                val keyFrameMap: Map<String, Any>? = null,
            ) {
                @JsonClass(generateAdapter = true)
                data class KeyFrameHolder(
                    @Json(name = "keyFrameMap")
                    val keyFrameMap: Map<String, Any>? = null,

                    @Json(name = "outObject")
                    val outObject: OutObject? = null,
                ) {
                    @JsonClass(generateAdapter = true)
                    data class OutObject(
                        @Json(name = "attachment")
                        val attachment: Attachment? = null,

                        @Json(name = "createTag")
                        val createTag: String? = null,
                    ) {
                        /**
                         * Within OutObject, the simple name Attachment resolves to this nested
                         * type, so OutObject's attachment field uses it while the outer classes
                         * refer to a different Attachment type.
                         */
                        @JsonClass(generateAdapter = true)
                        data class Attachment(
                            @Json(name = "createTag")
                            val createTag: String? = null,
                        )
                    }
                }
            }
        }
    }

    /**
     * A single resourceId owns a list of Path entries, and that list may be null or empty.
     */
    @JsonClass(generateAdapter = true)
    data class Resource(
        @Json(name = "pathList")
        val pathList: List<Path>? = null,

        @Json(name = "resourceId")
        val resourceId: String? = null,
    ) {
        /**
         * needTranscode has three states (true, false, or null when absent), so a check written as
         * == true treats an absent key as false.
         */
        @JsonClass(generateAdapter = true)
        data class Path(
            @Json(name = "needTranscode")
            val needTranscode: Boolean? = null,

            @Json(name = "path")
            val path: String? = null,

            @Json(name = "type")
            val type: String? = null,
        )
    }

    /**
     * Holds a fraction as its two parts, num/den; for example, 30000 and 1001 give about 29.97.
     * Nothing here divides, so callers must handle a null or zero den.
     */
    @JsonClass(generateAdapter = true)
    data class Rational(
        @Json(name = "den")
        val den: Int? = null,

        @Json(name = "num")
        val num: Int? = null,
    )

    /**
     * Moshi reads Int fields strictly, so a fractional index such as 1.5 fails the parse, while
     * volume and zValue accept any JSON number.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "clipInfoList")
        val clipInfoList: List<ClipInfo>? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "show")
        val show: Boolean? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "volume")
        val volume: Double? = null,

        @Json(name = "zValue")
        val zValue: Double? = null,

        @Json(name = "createTag")
        val createTag: String? = null,
    )

}
