/*
 * Declares Moshi data classes that map a video-editing project's JSON to Kotlin objects, nesting a
 * track type inside the project type and a clip type inside the track type. Decoding runs through
 * compile-time generated adapters, one per annotated class, so every referenced type such as
 * EnterTemplateSource or MaskModel also needs an adapter in the Moshi instance used. All
 * properties are nullable with null defaults, so a missing key and an explicit JSON null both
 * decode to null rather than failing.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    val attachment: Map<String, Any>? = null,
    val baseTimeScale: Int? = null,
    val captionInfoMap: Map<String, Any>? = null,
    val creationTime: Long? = null,
    val duration: Int? = null,
    val endTime: Int? = null,
    val enterTemplateSource: EnterTemplateSource? = null,
    val frameRate: Int? = null,
    val generateCover: Boolean? = null,
    val id: String? = null,
    val keepAudioPitch: Boolean? = null,
    val mATachEDITEXT: ArrayList<MATachEDITEXT>? = null,
    val mFrameRate: Int? = null,
    val mLayoutHeight: Int? = null,
    val mLayoutWidth: Int? = null,
    val maxVideoTrackNum: Int? = null,
    val modifiedTime: Long? = null,
    val producedCover: Boolean? = null,
    val projectName: String? = null,
    val projectType: String? = null,
    val solutionId: String? = null,
    val startTime: Int? = null,
    val totalLength: Double? = null,
    val version: String? = null,
    val videoHeight: Int? = null,
    val videoRatio: Double? = null,
    val videoTrackList: ArrayList<VideoTrack>? = null,
    val videoWidth: Int? = null
) {
    /**
     * Nested, with its own generated adapter, and decoded from each element of videoTrackList.
     * Entries of captionList and compoundCaptionList are untyped, so a number inside them comes
     * back as a Double even when the JSON shows an integer such as 3. An absent index stays null
     * rather than 0, so code that orders tracks by index must handle null.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        val attachment: Attachment? = null,
        val captionList: List<Any>? = null,
        val compoundCaptionList: List<Any>? = null,
        val createTag: String? = null,
        val index: Int? = null,
        val type: String? = null,
        val volume: Double? = null,
        val zValue: Double? = null
    ) {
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
            @Json(name = "zValue") val zValue: Double? = null,
        )
    }
}
