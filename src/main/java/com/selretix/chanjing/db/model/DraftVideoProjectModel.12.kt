/*
 * Moshi-serializable data model for a saved draft video project, with nested types for a video
 * track and its clips. Every property is nullable with a null default, so a JSON object missing
 * any key still decodes, and each absent key becomes null. The @JsonClass annotations make Moshi
 * generate adapters at build time rather than use reflection, and each adapter follows this
 * nesting when reading or writing.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The root currently carries only the project-level adjustData; the trailing comma after it is
 * legal Kotlin syntax.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "adjustData")
    val adjustData: AdjustData? = null,

) {
    /**
     * Describes one video track; index, type and volume come straight from JSON, and the clips
     * belonging to the track are modeled by the nested ClipInfo type.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "volume")
        val volume: Double? = null
    ) {
        /**
         * With no properties, the generated adapter skips every key it meets, so any JSON object
         * decodes to an empty instance and serializes back as an empty object.
         */
        @JsonClass(generateAdapter = true)
        class Attachment

        /**
         * Inside this class the name Attachment resolves to the nearer ClipInfo.Attachment, not
         * VideoTrack.Attachment. storyboardInfo, typed List<Any>, decodes into Moshi's generic
         * Maps, Lists, Strings, Booleans and Doubles. The Int fields, such as inPoint, trimIn and
         * fadeInDuration, reject non-integral JSON numbers like 1.5 with a decoding error.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "adjustData")
            val adjustData: AdjustData? = null,
            @Json(name = "attachment")
            val attachment: Attachment? = null,
            @Json(name = "audioFxList")
            val audioFxList: List<AudioTrack.AudioClipInfo.AudioFx>? = null,
            @Json(name = "blendingMode")
            val blendingMode: Int? = null,
            @Json(name = "createTag")
            val createTag: String? = null,
            @Json(name = "curveSpeed")
            val curveSpeed: String? = null,
            @Json(name = "curveSpeedName")
            val curveSpeedName: String? = null,
            @Json(name = "enableRawSourceMode")
            val enableRawSourceMode: Boolean? = null,
            @Json(name = "extraRotation")
            val extraRotation: Int? = null,
            @Json(name = "faceEffectParameter")
            val faceEffectParameter: FaceEffectParameter? = null,
            @Json(name = "fadeInDuration")
            val fadeInDuration: Int? = null,
            @Json(name = "fadeOutDuration")
            val fadeOutDuration: Int? = null,
            @Json(name = "filePath")
            val filePath: String? = null,
            @Json(name = "imageDisplayMode")
            val imageDisplayMode: Int? = null,
            @Json(name = "imageMotionAnimationEnabled")
            val imageMotionAnimationEnabled: Boolean? = null,
            @Json(name = "inPoint")
            val inPoint: Int? = null,
            @Json(name = "index")
            val index: Int? = null,
            @Json(name = "isConvertSuccess")
            val isConvertSuccess: Boolean? = null,
            @Json(name = "isVideoReverse")
            val isVideoReverse: Boolean? = null,
            @Json(name = "keepAudioPitch")
            val keepAudioPitch: Boolean? = null,
            @Json(name = "maskModel")
            val maskModel: MaskModel? = null,
            @Json(name = "opacity")
            val opacity: Double? = null,
            @Json(name = "orgDuration")
            val orgDuration: Int? = null,
            @Json(name = "originalHeight")
            val originalHeight: Int? = null,
            @Json(name = "originalWidth")
            val originalWidth: Int? = null,
            @Json(name = "outPoint")
            val outPoint: Int? = null,
            @Json(name = "rectHeight")
            val rectHeight: Double? = null,
            @Json(name = "rectWidth")
            val rectWidth: Double? = null,
            @Json(name = "resourceId")
            val resourceId: String? = null,
            @Json(name = "reverse")
            val reverse: Boolean? = null,
            @Json(name = "roleInTheme")
            val roleInTheme: Int? = null,
            @Json(name = "scan")
            val scan: Double? = null,
            @Json(name = "span")
            val span: Double? = null,
            @Json(name = "speed")
            val speed: Double? = null,
            @Json(name = "storyboardInfo")
            val storyboardInfo: List<Any>? = null,
            @Json(name = "trimIn")
            val trimIn: Int? = null,
            @Json(name = "trimOut")
            val trimOut: Int? = null,
            @Json(name = "type")
            val type: String? = null,
            @Json(name = "videoFxs")
            val videoFxs: List<VideoFx>? = null,
            @Json(name = "videoType")
            val videoType: String? = null,
            @Json(name = "volume")
            val volume: Double? = null
        ) {
            // Empty type, like VideoTrack.Attachment, so any JSON object is read and its contents
            // are discarded.
            @JsonClass(generateAdapter = true)
            class Attachment

            // Empty type: any faceEffectParameter object decodes, but its keys are skipped and not
            // kept.
            @JsonClass(generateAdapter = true)
            class FaceEffectParameter
        }
    }
}
