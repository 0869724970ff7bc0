/*
 * Describes the JSON shape of a saved video project for Moshi, which generates one adapter per
 * annotated class at build time. A VideoProjectModel holds a cover image path and a free-form
 * attachment map. StickerCaptionTrack and its ClipInfo describe a track of caption or sticker
 * clips; no field of the outer class points to them, so they are read through their own adapters.
 * Each @Json key matches its property name, so renaming a property keeps the JSON format as long
 * as the annotation is left unchanged.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable and have no default, so the generated adapter sets either one to null
 * when its key is absent or holds JSON null, instead of failing. The attachment map is untyped, so
 * Moshi fills it with its standard types: a nested object becomes a Map, an array becomes a List,
 * and every number becomes a Double, even one written as 3. Callers must cast the values
 * accordingly.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "coverImagePath") val coverImagePath: String?,
    @Json(name = "attachment") val attachment: Map<String, Any>?,
    
    ) {

    /**
     * clipInfos is the only non-null property here, so the generated adapter throws
     * JsonDataException when that key is missing or null. An empty array gives an empty list. Its
     * elements may still be null, so callers must skip null entries. Every other field, including
     * each ClipInfo field, falls back to null when absent. Because these are data classes,
     * equality compares all fields. Two clips that differ only in an untyped map such as
     * animationMap or keyFrameMap are therefore unequal, and those maps hold Doubles where the
     * JSON has whole numbers.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        @Json(name = "attachment") val attachment: Attachment?,
        @Json(name = "index") val index: Int?,
        @Json(name = "clipInfos") val clipInfos: List<ClipInfo?>,
        @Json(name = "type") val type: String?,
        @Json(name = "zValue") val zValue: Double?,
        @Json(name = "createTag") val createTag: String?,
    ) {
        // Properties of a single caption or sticker clip on the track.
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "animationMap") val animationMap: Map<String, Any>?,
            @Json(name = "assetAnchor") val assetAnchor: AssetAnchor?,
            @Json(name = "attachment") val attachment: Attachment?,
            @Json(name = "backgroundAngle") val backgroundAngle: Double?,
            @Json(name = "backgroundColor") val backgroundColor: List<Double?>?,
            @Json(name = "backgroundRadius") val backgroundRadius: Double?,
            @Json(name = "base") val base: String?,
            @Json(name = "bold") val bold: Boolean?,
            @Json(name = "bubbleUuid") val bubbleUuid: String?,
            @Json(name = "captionType") val captionType: String?,
            @Json(name = "combinationAnimationDuration") val combinationAnimationDuration: Int?,
            @Json(name = "combinationAnimationUuid") val combinationAnimationUuid: String?,
            @Json(name = "compoundCaptionItems") val compoundCaptionItems: List<CompoundCaptionItem?>?,
            @Json(name = "coverImagePath") val coverImagePath: String?,
            @Json(name = "createTag") val createTag: String?,
            @Json(name = "customAnimatedStickerImagePath") val customAnimatedStickerImagePath: String?,
            @Json(name = "font") val font: String?,
            @Json(name = "fontPath") val fontPath: String?,
            @Json(name = "fontSize") val fontSize: Double?,
            @Json(name = "hasAudio") val hasAudio: Boolean?,
            @Json(name = "horizontalFlip") val horizontalFlip: Boolean?,
            @Json(name = "id") val id: String?,
            @Json(name = "inPoint") val inPoint: Long?,
            @Json(name = "index") val index: Int?,
            @Json(name = "isCustomSticker") val isCustomSticker: Boolean?,
            @Json(name = "italic") val italic: Boolean?,
            @Json(name = "itemSelectedIndex") val itemSelectedIndex: Int?,
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>?,
            @Json(name = "keyFrameProcessor") val keyFrameProcessor: KeyFrameProcessor?,
            @Json(name = "leftVolume") val leftVolume: Double?,
            @Json(name = "letterSpacing") val letterSpacing: Double?,
            @Json(name = "letterSpacingType") val letterSpacingType: Int?,
            @Json(name = "lineSpacing") val lineSpacing: Double?,
            @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder?,
            @Json(name = "mScaleInOutTimeline") val mScaleInOutTimeline: Double?,
            @Json(name = "marchInAnimationDuration") val marchInAnimationDuration: Int?,
            @Json(name = "marchInAnimationUuid") val marchInAnimationUuid: String?,
            @Json(name = "marchOutAnimationDuration") val marchOutAnimationDuration: Int?,
            @Json(name = "marchOutAnimationUuid") val marchOutAnimationUuid: String?,
            @Json(name = "operationType") val operationType: Int?,
            @Json(name = "outPoint") val outPoint: Long?,
            @Json(name = "outline") val outline: Boolean?,
            @Json(name = "outlineColor") val outlineColor: List<Double?>?,
            @Json(name = "outlineWidth") val outlineWidth: Double?,
            @Json(name = "packageId") val packageId: String?,
            @Json(name = "richWordUuid") val richWordUuid: String?,
            @Json(name = "rotation") val rotation: Double?,
            @Json(name = "scale") val scale: Double?,
            @Json(name = "scaleX") val scaleX: Double?,
            @Json(name = "scaleY") val scaleY: Double?,
            @Json(name = "shadow") val shadow: Boolean?,
            @Json(name = "stickerType") val stickerType: String?,
            @Json(name = "styleDesc") val styleDesc: String?,
            @Json(name = "styleId") val styleId: String?,
            @Json(name = "subType") val subType: String?,
            @Json(name = "text") val text: String?,
            @Json(name = "textAlign") val textAlign: Int?,
            @Json(name = "textAlignment") val textAlignment: Int?,
            @Json(name = "textColor") val textColor: List<Double?>?,
            @Json(name = "themeType") val themeType: Int?,
            @Json(name = "trackIndex") val trackIndex: Int?,
            @Json(name = "translationX") val translationX: Double?,
            @Json(name = "translationY") val translationY: Double?,
            @Json(name = "type") val type: String?,
            @Json(name = "verticalFlip") val verticalFlip: Boolean?,
            @Json(name = "zValue") val zValue: Double?,
        )
    }
}
