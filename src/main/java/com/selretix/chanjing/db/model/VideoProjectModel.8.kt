/*
 * Declares the data shapes that Moshi reads and writes for a video project. The outer model holds
 * a cover image path and a free-form attachment map. Nested types describe a track entry, one
 * clip's settings and a small attachment that holds only a tag. Every property is nullable with a
 * null default, so a JSON object missing any key still decodes and the absent values read as null.
 * Each class asks Moshi to generate its adapter, so decoding goes through generated code rather
 * than reflection, and the types hold no behaviour of their own.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The attachment map is untyped, so Moshi decodes its values into plain shapes: JSON objects
 * become maps, arrays become lists, and every number becomes a Double. A stored 3 therefore reads
 * back as 3.0, and callers must convert it before treating it as an Int.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    val coverImagePath: String? = null,
    val attachment: Map<String, Any>? = null,
) {
    /**
     * The attachment here uses the nested Attachment type, so only its createTag key is kept and
     * the generated adapter skips any other key inside that object. A missing index reads as null
     * rather than 0, so callers cannot rely on a default position.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        /**
         * 附加的信息
         */
        val attachment: Attachment? = null,
        val index: Int? = null,
        val type: String? = null,
        val zValue: Double? = null,
        val createTag: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "animationMap")
            val animationMap: Map<String, Any>? = null,
            @Json(name = "assetAnchor")
            val assetAnchor: AssetAnchor? = null,
            @Json(name = "attachment")
            val attachment: Attachment? = null,
            @Json(name = "backgroundAngle")
            val backgroundAngle: Double? = null,
            @Json(name = "backgroundColor")
            val backgroundColor: List<Double>? = null,
            @Json(name = "backgroundRadius")
            val backgroundRadius: Double? = null,
            @Json(name = "base")
            val base: String? = null,
            @Json(name = "bold")
            val bold: Boolean? = null,
            @Json(name = "bubbleUuid")
            val bubbleUuid: String? = null,
            @Json(name = "captionType")
            val captionType: String? = null,
            @Json(name = "combinationAnimationDuration")
            val combinationAnimationDuration: Int? = null,
            @Json(name = "combinationAnimationUuid")
            val combinationAnimationUuid: String? = null,
            @Json(name = "compoundCaptionItems")
            val compoundCaptionItems: List<CompoundCaptionItem>? = null,
            @Json(name = "coverImagePath")
            val coverImagePath: String? = null,
            @Json(name = "createTag")
            val createTag: String? = null,
            @Json(name = "customAnimatedStickerImagePath")
            val customAnimatedStickerImagePath: String? = null,
            @Json(name = "font")
            val font: String? = null,
            @Json(name = "fontPath")
            val fontPath: String? = null,
            @Json(name = "fontSize")
            val fontSize: Double? = null,
            @Json(name = "hasAudio")
            val hasAudio: Boolean? = null,
            @Json(name = "horizontalFlip")
            val horizontalFlip: Boolean? = null,
            @Json(name = "id")
            val id: String? = null,
            @Json(name = "inPoint")
            val inPoint: Long? = null,
            @Json(name = "index")
            val index: Int? = null,
            @Json(name = "isCustomSticker")
            val isCustomSticker: Boolean? = null,
            @Json(name = "italic")
            val italic: Boolean? = null,
            @Json(name = "itemSelectedIndex")
            val itemSelectedIndex: Int? = null,
            @Json(name = "keyFrameMap")
            val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "keyFrameProcessor")
            val keyFrameProcessor: KeyFrameProcessor? = null,
            @Json(name = "leftVolume")
            val leftVolume: Double? = null,
            @Json(name = "letterSpacing")
            val letterSpacing: Double? = null,
            @Json(name = "letterSpacingType")
            val letterSpacingType: Int? = null,
            @Json(name = "lineSpacing")
            val lineSpacing: Double? = null,
            @Json(name = "mKeyFrameHolder")
            val mKeyFrameHolder: KeyFrameHolder? = null,
            @Json(name = "mScaleInOutTimeline")
            val mScaleInOutTimeline: Double? = null,
            @Json(name = "marchInAnimationDuration")
            val marchInAnimationDuration: Int? = null,
            @Json(name = "marchInAnimationUuid")
            val marchInAnimationUuid: String? = null,
            @Json(name = "marchOutAnimationDuration")
            val marchOutAnimationDuration: Int? = null,
            @Json(name = "marchOutAnimationUuid")
            val marchOutAnimationUuid: String? = null,
            @Json(name = "operationType")
            val operationType: Int? = null,
            @Json(name = "outPoint")
            val outPoint: Long? = null,
            @Json(name = "outline")
            val outline: Boolean? = null,
            @Json(name = "outlineColor")
            val outlineColor: List<Double>? = null,
            @Json(name = "outlineWidth")
            val outlineWidth: Double? = null,
            @Json(name = "packageId")
            val packageId: String? = null,
            @Json(name = "richWordUuid")
            val richWordUuid: String? = null,
            @Json(name = "rotation")
            val rotation: Double? = null,
            @Json(name = "scale")
            val scale: Double? = null,
            @Json(name = "scaleX")
            val scaleX: Double? = null,
            @Json(name = "scaleY")
            val scaleY: Double? = null,
            @Json(name = "shadow")
            val shadow: Boolean? = null,
            @Json(name = "stickerType")
            val stickerType: String? = null,
            @Json(name = "styleDesc")
            val styleDesc: String? = null,
            @Json(name = "styleId")
            val styleId: String? = null,
            @Json(name = "subType")
            val subType: String? = null,
            @Json(name = "text")
            val text: String? = null,
            @Json(name = "textAlign")
            val textAlign: Int? = null,
            @Json(name = "textAlignment")
            val textAlignment: Int? = null,
            @Json(name = "textColor")
            val textColor: List<Double>? = null,
            @Json(name = "themeType")
            val themeType: Int? = null,
            @Json(name = "trackIndex")
            val trackIndex: Int? = null,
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
        )

        /**
         * Holds a single tag string. Decoding keeps createTag and drops any other key in the
         * object, so writing a decoded value back emits at most that one key.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag")
            val createTag: String? = null
        )
    }
}
