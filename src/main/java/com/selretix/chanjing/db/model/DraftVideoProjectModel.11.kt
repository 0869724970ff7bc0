/*
 * Models a saved draft project as JSON that Moshi reads and writes, with an adapter generated at
 * compile time for each annotated class. The root holds adjust data, and VideoTrack describes a
 * track with its index, type and volume. ClipInfo, nested inside VideoTrack, carries per-clip
 * timing, speed, geometry and effect settings. Every property is nullable, so a key missing from
 * the JSON becomes null instead of failing the parse.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "adjustData") val adjustData: AdjustData?,
) {
    /**
     * VideoTrack equality includes attachment, which is a plain class compared by reference, so
     * two separately parsed tracks with non-null attachments never compare equal.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment?,
        @Json(name = "index") val index: Int?,
        @Json(name = "type") val type: String?,
        @Json(name = "volume") val volume: Double?,
    ) {

        /**
         * With no properties, the generated adapter reads any JSON object here and drops its keys,
         * and writing it produces an empty object.
         */
        @JsonClass(generateAdapter = true)
        class Attachment

        /**
         * Timing fields are integers, while speed, opacity and volume are doubles. storyboardInfo
         * is untyped, so Moshi fills it with maps, lists, strings, booleans, nulls and a Double
         * for every number; for example, 3 becomes 3.0.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "adjustData") val adjustData: AdjustData?,
            @Json(name = "attachment") val attachment: Attachment?,
            @Json(name = "audioFxList") val audioFxList: List<AudioTrack.AudioClipInfo.AudioFx>?,
            @Json(name = "blendingMode") val blendingMode: Int?,
            @Json(name = "createTag") val createTag: String?,
            @Json(name = "curveSpeed") val curveSpeed: String?,
            @Json(name = "curveSpeedName") val curveSpeedName: String?,
            @Json(name = "enableRawSourceMode") val enableRawSourceMode: Boolean?,
            @Json(name = "extraRotation") val extraRotation: Int?,
            @Json(name = "faceEffectParameter") val faceEffectParameter: FaceEffectParameter?,
            @Json(name = "fadeInDuration") val fadeInDuration: Int?,
            @Json(name = "fadeOutDuration") val fadeOutDuration: Int?,
            @Json(name = "filePath") val filePath: String?,
            @Json(name = "imageDisplayMode") val imageDisplayMode: Int?,
            @Json(name = "imageMotionAnimationEnabled") val imageMotionAnimationEnabled: Boolean?,
            @Json(name = "inPoint") val inPoint: Int?,
            @Json(name = "index") val index: Int?,
            @Json(name = "isConvertSuccess") val isConvertSuccess: Boolean?,
            @Json(name = "isVideoReverse") val isVideoReverse: Boolean?,
            @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean?,
            @Json(name = "maskModel") val maskModel: MaskModel?,
            @Json(name = "opacity") val opacity: Double?,
            @Json(name = "orgDuration") val orgDuration: Int?,
            @Json(name = "originalHeight") val originalHeight: Int?,
            @Json(name = "originalWidth") val originalWidth: Int?,
            @Json(name = "outPoint") val outPoint: Int?,
            @Json(name = "rectHeight") val rectHeight: Double?,
            @Json(name = "rectWidth") val rectWidth: Double?,
            @Json(name = "resourceId") val resourceId: String?,
            @Json(name = "reverse") val reverse: Boolean?,
            @Json(name = "roleInTheme") val roleInTheme: Int?,
            @Json(name = "scan") val scan: Double?,
            @Json(name = "span") val span: Double?,
            @Json(name = "speed") val speed: Double?,
            @Json(name = "storyboardInfo") val storyboardInfo: List<Any?>?,
            @Json(name = "trimIn") val trimIn: Int?,
            @Json(name = "trimOut") val trimOut: Int?,
            @Json(name = "type") val type: String?,
            @Json(name = "videoFxs") val videoFxs: List<VideoFx>?,
            @Json(name = "videoType") val videoType: String?,
            @Json(name = "volume") val volume: Double?,
        ) {

            // This is a plain class rather than a data class, so ClipInfo equality compares it,
            // and the attachment below, by identity.
            @JsonClass(generateAdapter = true)
            class FaceEffectParameter

            @JsonClass(generateAdapter = true)
            class Attachment
        }
    }
}
