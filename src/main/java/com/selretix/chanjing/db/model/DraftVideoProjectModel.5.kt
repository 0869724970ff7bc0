package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {

    /**
     * Moshi's generated adapter throws JsonDataException when attachment or type is missing or
     * null, since neither is nullable. Absent index and zValue decode as null.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        val attachment: Attachment,
        val index: Int?,
        val type: String,
        val zValue: Double?
    ) {
        /**
         * This class declares no properties, so Moshi skips every field inside the attachment
         * object. Reading and then rewriting a track keeps only an empty object.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "animationMap")
            val animationMap: AnimationMap? = null,
            @Json(name = "attachment")
            val attachment: Attachment? = null,
            @Json(name = "createTag")
            val createTag: String? = null,
            @Json(name = "customanimatedStickerImagePath")
            val customanimatedStickerImagePath: String? = null,
            @Json(name = "hasAudio")
            val hasAudio: Boolean? = null,
            @Json(name = "horizontalFlip")
            val horizontalFlip: Boolean? = null,
            @Json(name = "id")
            val id: String? = null,
            @Json(name = "inPoint")
            val inPoint: Int? = null,
            @Json(name = "index")
            val index: Int? = null,
            @Json(name = "isCustomSticker")
            val isCustomSticker: Boolean? = null,
            @Json(name = "keyFrameProcessor")
            val keyFrameProcessor: KeyFrameProcessor? = null,
            @Json(name = "leftVolume")
            val leftVolume: Double? = null,
            @Json(name = "outPoint")
            val outPoint: Int? = null,
            @Json(name = "rotation")
            val rotation: Double? = null,
            @Json(name = "scale")
            val scale: Double? = null,
            @Json(name = "subType")
            val subType: String? = null,
            @Json(name = "translationX")
            val translationX: Double? = null,
            @Json(name = "translationY")
            val translationY: Double? = null,
            @Json(name = "type")
            val type: String? = null,
            @Json(name = "verticalFlip")
            val verticalFlip: Boolean? = null,
            @Json(name = "zValue")
            val zValue: Double? = null
        ) {
            // Declares no properties, so decoding drops the object's contents.
            @JsonClass(generateAdapter = true)
            class AnimationMap

            @JsonClass(generateAdapter = true)
            class Attachment

            @JsonClass(generateAdapter = true)
            data class KeyFrameProcessor(
                @Json(name = "keyFrameMap")
                val keyFrameMap: KeyFrameMap? = null
            ) {
                /**
                 * Declares no properties, so any keyframe entries are dropped on decode.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameMap
            }
        }
    }
}
