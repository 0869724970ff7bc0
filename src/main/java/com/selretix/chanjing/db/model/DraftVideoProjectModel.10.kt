/*
 * Moshi-generated adapters convert a draft editing project's JSON to and from these nested
 * immutable classes. The root holds tracks, captions, global filters, resolution and a version,
 * and each video track holds its clips. A key missing from the JSON gets the Kotlin default shown,
 * but an explicit JSON null stays null.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "version" key parses as 1, and a missing track key gives an empty list instead of
 * null.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "audioTracks") val videoTracks: List<VideoTrack?>? = mutableListOf(), //视频轨道
    @Json(name = "videoCaptionInfos") val videoCaptionInfos: List<VideoCaptionInfo?>? = null,
    @Json(name = "videoGlobalFilters") val videoGlobalFilters: List<VideoGlobalFilter?>? = null,
    @Json(name = "videoResolution") val videoResolution: VideoResolution? = null,
    @Json(name = "videoTracks") val audioTracks: List<AudioTrack?>? = mutableListOf(),//音频轨道
    @Json(name = "version") val version: Int? = 1
) {

    /**
     * Every field is nullable with a null default, so a partial resolution object still parses and
     * callers must null-check each dimension.
     */
    @JsonClass(generateAdapter = true)
    data class VideoResolution(
        @Json(name = "bitDepth") val bitDepth: Int? = null,
        @Json(name = "imageHeight") val imageHeight: Int? = null,
        @Json(name = "imagePAR") val imagePAR: ImagePAR? = null,
        @Json(name = "imageWidth") val imageWidth: Int? = null
    ) {
        /**
         * Holds a ratio as num over den; den may be null or 0, so guard it before dividing.
         */
        @JsonClass(generateAdapter = true)
        data class ImagePAR(
            @Json(name = "den") val den: Int? = null,
            @Json(name = "num") val num: Int? = null
        )
    }


    /**
     * As a data class, equals and copy cover all nine fields. Moshi fills transitions with maps,
     * lists, strings, booleans, nulls or Doubles, so any number there arrives as a Double.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipInfos") val clipInfos: List<ClipInfo?>? = null,//片段信息
        @Json(name = "index") val index: Int? = null,//视频轨道顺序 记录当前轨道的次序
        @Json(name = "isMute") val isMute: Boolean? = null,
        @Json(name = "show") val show: Boolean? = null,
        @Json(name = "transitions") val transitions: List<Any?>? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * This class has no properties, so the adapter skips every key inside "attachment" and
         * writes the object back as {}.
         */
        @JsonClass(generateAdapter = true)
        class Attachment

        /**
         * As a plain class, ClipInfo compares by reference and has no copy. Its JSON keys are its
         * property names. Moshi throws on an Int field such as inPoint holding 1.5 but accepts
         * 2.0.
         */
        @JsonClass(generateAdapter = true)
        class ClipInfo(
            val adjustData: AdjustData? = null,
            val attachment: Attachment? = null,
            val audioFxList: List<AudioTrack.AudioClipInfo.AudioFx?>? = null,
            val blendingMode: Int? = null,
            val createTag: String? = null,
            val curveSpeed: String? = null,
            val curveSpeedName: String? = null,
            val enableRawSourceMode: Boolean? = null,
            val extraRotation: Int? = null,
            val faceEffectParameter: FaceEffectParameter? = null,
            val fadeInDuration: Int? = null,
            val fadeOutDuration: Int? = null,
            val filePath: String? = null,
            val imageDisplayMode: Int? = null,
            val imageMotionAnimationEnabled: Boolean? = null,
            val inPoint: Int? = null,
            val index: Int? = null,
            val isConvertSuccess: Boolean? = null,
            val isVideoReverse: Boolean? = null,
            val keepAudioPitch: Boolean? = null,
            val maskModel: MaskModel? = null,
            val opacity: Double? = null,
            val orgDuration: Int? = null,
            val originalHeight: Int? = null,
            val originalWidth: Int? = null,
            val outPoint: Int? = null,
            val rectHeight: Double? = null,
            val rectWidth: Double? = null,
            val resourceId: String? = null,
            val reverse: Boolean? = null,
            val roleInTheme: Int? = null,
            val scan:Double?=null,
            val span:Double?=null,
            val speed: Double? = null,
            val storyboardInfo: List<Any?>? = null,
            val trimIn: Int? = null,
            val trimOut: Int? = null,
            val type: String? = null,
            val videoFxs: List<VideoFx?>? = null,
            val videoType: String? = null,
            val volume: Double? = null
        ) {
            // This is a separate empty type from the track-level Attachment, and it likewise
            // decodes to an empty instance.
            @JsonClass(generateAdapter = true)
            class Attachment


            // Any face-effect settings are skipped when read and written back as {}.
            @JsonClass(generateAdapter = true)
            class FaceEffectParameter

        }
    }


}
