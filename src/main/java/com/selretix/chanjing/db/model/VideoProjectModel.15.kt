/*
 * Describes the JSON shape of a video editing project for Moshi, which generates an adapter for
 * each class marked with generateAdapter. The top-level model holds only a free-form attachment
 * map. VideoTrack describes one track and decodes its clip list into ClipInfo objects, whose own
 * attachment reuses VideoTrack's Attachment type. Every property is nullable and defaults to null,
 * so a key absent from the JSON stays null, and nothing here checks values or how they relate to
 * each other.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Not a data class, so two instances are equal only if they are the same object. Values in the
 * attachment map are decoded without a target type, so Moshi yields nested maps, lists, strings,
 * booleans and Doubles. Even an integer in the JSON arrives as a Double.
 */
@JsonClass(generateAdapter = true)
class VideoProjectModel(
    @Json(name = "attachment") val attachment: Map<String, Any>? = null
) {

    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "captionList") val captionList: List<Any>? = null,
        @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "mIsMute") val mIsMute: Boolean? = null,
        @Json(name = "mTransitionInfoList") val mTransitionInfoList: List<Any>? = null,
    @Json(name = "mVideoClipList") val mVideoClipList: List<ClipInfo>? = null,
    @Json(name = "show") val show: Boolean? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "volume") val volume: Double? = null,
    @Json(name = "zValue") val zValue: Double? = null
) {
    /**
     * This class is nested inside VideoTrack despite its indentation, and both VideoTrack and
     * ClipInfo use it. Other keys in a JSON attachment object are skipped, because Moshi's
     * generated adapters ignore unknown names by default.
     */
    @JsonClass(generateAdapter = true)
    data class Attachment(
        @Json(name = "createTag") val createTag: String? = null,
    )
    /**
     * This class is also nested inside VideoTrack, so outside code refers to it as
     * VideoTrack.ClipInfo. Long fields such as inPoint, trimIn and fadeInDuration must hold whole
     * numbers, and a fractional value there makes decoding fail. Double fields such as speed and
     * opacity accept fractions.
     */
    @JsonClass(generateAdapter = true)
    data class ClipInfo(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "audioFxList") val audioFxList: List<Any>? = null,
        @Json(name = "blendingMode") val blendingMode: Int? = null,
        @Json(name = "captionList") val captionList: List<Any>? = null,
        @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "curveSpeed") val curveSpeed: String? = null,
        @Json(name = "curveSpeedList") val curveSpeedList: List<Any>? = null,
        @Json(name = "curveSpeedName") val curveSpeedName: String? = null,
        @Json(name = "enableRawSourceMode") val enableRawSourceMode: Boolean? = null,
        @Json(name = "extraRotation") val extraRotation: Double? = null,
        @Json(name = "faceEffectParameter") val faceEffectParameter: Map<String, Any>? = null,
        @Json(name = "fadeInDuration") val fadeInDuration: Long? = null,
        @Json(name = "fadeOutDuration") val fadeOutDuration: Long? = null,
        @Json(name = "filePath") val filePath: String? = null,
        @Json(name = "imageDisplayMode") val imageDisplayMode: Int? = null,
        @Json(name = "imageMotionAnimationEnabled") val imageMotionAnimationEnabled: Boolean? = null,
        @Json(name = "inPoint") val inPoint: Long? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "isConvertSuccess") val isConvertSuccess: Boolean? = null,
        @Json(name = "isVideoReverse") val isVideoReverse: Boolean? = null,
        @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean? = null,
        @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
        @Json(name = "mAdjustData") val mAdjustData: Map<String, Any>? = null,
        @Json(name = "mImageMotionMode") val mImageMotionMode: Int? = null,
        @Json(name = "mRoleInTheme") val mRoleInTheme: Int? = null,
        @Json(name = "mScan") val mScan: Double? = null,
        @Json(name = "mSpan") val mSpan: Double? = null,
        @Json(name = "mStoryboardMap") val mStoryboardMap: Map<String, Any>? = null,
        @Json(name = "maskModel") val maskModel: MaskModel? = null,
        @Json(name = "opacity") val opacity: Double? = null,
        @Json(name = "orgDuration") val orgDuration: Long? = null,
        @Json(name = "originalHeight") val originalHeight: Int? = null,
        @Json(name = "originalWidth") val originalWidth: Int? = null,
        @Json(name = "outPoint") val outPoint: Long? = null,
        @Json(name = "rectHeight") val rectHeight: Double? = null,
        @Json(name = "rectWidth") val rectWidth: Double? = null,
        @Json(name = "resourceId") val resourceId: String? = null,
        @Json(name = "reverse") val reverse: Boolean? = null,
        @Json(name = "speed") val speed: Double? = null,
        @Json(name = "storyboardInfo") val storyboardInfo: List<Any>? = null,
        @Json(name = "trackIndex") val trackIndex: Int? = null,
        @Json(name = "trimIn") val trimIn: Long? = null,
        @Json(name = "trimOut") val trimOut: Long? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "videoFxs") val videoFxs: List<VideoFx>? = null,
        @Json(name = "videoType") val videoType: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null
    )
}

}
