/*
 * Describes the JSON layout of a video project for Moshi, whose generated adapters read it into
 * nested immutable data classes. The root holds an optional sticker/caption track and a raw
 * attachment map. Clip, key-frame and attachment records nest inside the track type, each mapped
 * key by key through @Json names. Free-form parts are kept as untyped maps instead of typed
 * classes.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The attachment key is non-null with no default, so a document lacking it, or holding null there,
 * makes the generated adapter throw instead of returning a model.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "sticker_caption_track") val stickerCaptionTrack: StickerCaptionTrack?,
    @Json(name = "attachment") private val attachment: Map<String, Any>,
) {
    /**
     * Every field defaults to null, so an effect clip object with any subset of these keys
     * decodes. For example, a clip without zValue gets null rather than failing. inPoint and
     * outPoint are read as Long, so they must be whole JSON numbers.
     */
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxClip(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipSubType") val clipSubType: Int? = null,
        @Json(name = "clipType") val clipType: String? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "fxParams") val fxParams: Map<String, Any>? = null, // 特效参数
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
    )


    /**
     * Unlike the other records, attachment here is non-null with no default, so a track without it
     * fails the whole parse.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        @Json(name = "attachment") val attachment: Attachment, // 附件对象
        @Json(name = "createTag") val createTag: String? // 创建标签
    ) {
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "attachment") val attachment: Attachment?,
            @Json(name = "createTag") val createTag: String?,
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>?,
            @Json(name = "subType") val subType: String?
        ) {
            /**
             * Values in untyped maps come back as Moshi's plain types: nested objects as maps,
             * arrays as lists, and every number as a Double. A key frame time of 1000 therefore
             * reads as 1000.0.
             */
            @JsonClass(generateAdapter = true)
            data class KeyFrameHolder(
                @Json(name = "keyFrameMap") val keyFrameMap: Map<String,Any>? = null,
                @Json(name = "outObject") val outObject: OutObject? = null
            ) {
                @JsonClass(generateAdapter = true)
                data class OutObject(
                    @Json(name = "attachment") val attachment: Attachment? = null,
                    @Json(name = "createTag") val createTag: String? = null,
                    @Json(name = "extraTag") val extraTag: String? = null
                ) {
                    /**
                     * This Attachment is nested inside OutObject, so it is a separate type from
                     * any other class named Attachment. It carries only subType and createTag.
                     */
                    @JsonClass(generateAdapter = true)
                    data class Attachment(
                        @Json(name = "subType") val subType: String? = null,
                        @Json(name = "createTag") val createTag: String? = null
                    )
                }
            }

            /**
             * KeyFrameProcessor holds only a key-frame map, which stays null when the key is
             * absent.
             */
            @JsonClass(generateAdapter = true)
            data class KeyFrameProcessor(
                @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            )
        }
    }
}
