/*
 * Maps a video project JSON document onto immutable Kotlin data classes that Moshi reads and
 * writes through generated adapters. Every property is nullable and has a default, so a missing
 * key yields the default and an explicit JSON null yields null. The root holds the project, music
 * and caption sections. The nested classes describe track and clip attachments, a mask shape and
 * that mask's transform, each bound to the exact JSON names in its Json annotations.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only captionTextConfig defaults to a fresh CaptionTextConfig instead of null, so it is non-null
 * when its key is absent. The attachment map is untyped, and Moshi decodes its numbers as Double.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "attachment") val attachment: Map<String, Any>? = null,
    @Json(name = "caption_text_config") val captionTextConfig: CaptionTextConfig? = CaptionTextConfig(),
    @Json(name = "clip_aspect_ratio") val clipAspectRatio: String? = null,
    @Json(name = "music_config") val musicConfig: MusicConfig? = null,
    @Json(name = "music_info") val musicInfo: MusicInfo? = null,
    @Json(name = "music_material") val musicMaterial: MusicMaterial? = null,
    @Json(name = "video_project") val videoProject: VideoProject? = null
) {

    /**
     * Its attachment uses whatever Attachment type is in scope here, not ClipInfo.Attachment,
     * which is visible only inside ClipInfo.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "create_tag") val createTag: String? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "create_tag") val createTag: String? = null,
        ) {

            /**
             * Unlike the enclosing classes, this reads the tag from the camelCase key createTag
             * rather than create_tag.
             */
            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "createTag") val createTag: String? = null,
            )

            /**
             * Rates, scales and feather are Double, but maskType and maxNumberWords are Int, so a
             * fractional JSON number in those two fails to parse.
             */
            @JsonClass(generateAdapter = true)
            data class MaskModel(
                @Json(name = "assetsHeight") val assetsHeight: Double? = null,
                @Json(name = "assetsWidth") val assetsWidth: Double? = null,
                @Json(name = "circleRate") val circleRate: Double? = null,
                @Json(name = "cornerRadiusRate") val cornerRadiusRate: Double? = null,
                @Json(name = "feather") val feather: Double? = null,
                @Json(name = "heightRateOfWidth") val heightRateOfWidth: Double? = null,
                @Json(name = "horizontalScale") val horizontalScale: Double? = null,
                @Json(name = "inverseRegion") val inverseRegion: Boolean? = null,
                @Json(name = "maskType") val maskType: Int? = null,
                @Json(name = "maxNumberWords") val maxNumberWords: Int? = null,
                @Json(name = "rectRate") val rectRate: Double? = null,
                @Json(name = "text") val text: String? = null,
                @Json(name = "transform") val transform: Transform? = null,
                @Json(name = "verticalScale") val verticalScale: Double? = null,
            ) {

                /**
                 * Rotation, scale and translation values for the mask are all optional Doubles,
                 * left null when absent.
                 */
                @JsonClass(generateAdapter = true)
                data class Transform(
                    @Json(name = "lastScale") val lastScale: Double? = null,
                    @Json(name = "rotation") val rotation: Double? = null,
                    @Json(name = "scaleX") val scaleX: Double? = null,
                    @Json(name = "scaleY") val scaleY: Double? = null,
                    @Json(name = "transformX") val transformX: Double? = null,
                    @Json(name = "transformY") val transformY: Double? = null,
                    @Json(name = "viewScale") val viewScale: Double? = null,
                )
            }
        }
    }
}
