/*
 * Models the JSON of a draft video project for Moshi's generated adapters. A parsed project holds
 * its canvas and export sizes, timestamps, audio and video tracks, and a list of text entries.
 * Each video track holds clips, and each clip holds effects, masks and chroma keys as nested
 * classes. Several clip fields are private and are read through getters that turn null into a
 * fixed default. Parsing is the only path through this code, and none of the classes has behaviour
 * beyond those getters.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    val id: String,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "created_at") val createdAt: Double,
    @Json(name = "updated_at") val updatedAt: Double,
    val duration: Long,
    val height: Int,
    val width: Int,
    @Json(name = "operating_type") val operatingType: Int,
    @Json(name = "export_height") val exportHeight: Int,
    @Json(name = "export_width") val exportWidth: Int,
    @Json(name = "most_num") val mostNum: Int,
    val version: String?,
    @Json(name = "cover_url") val coverUrl: String?,
    @Json(name = "AudioTracks") val audioTracks: List<AudioTrackModel>?,
    @Json(name = "VideoTracks") val videoTracks: List<VideoTrack>?,
    @Json(name = "text_list") val textList: List<TextList>?
) {
    /**
     * Every parameter defaults to null, so a track object with any subset of keys parses. As a
     * plain class rather than a data class, two tracks compare by identity, not by content.
     */
    @JsonClass(generateAdapter = true)
    class VideoTrack(
        val id: String? = null,
        val attachment: Attachment? = null,
        @Json(name = "is_mute")
        val isMute: Boolean? = null,
        val type: String? = null,
        val clip_infos: List<ClipInfo>? = null,
        val chroma_keys: List<ChromaKeyModel>? = null
    ) {

        /**
         * All five values are required, so a chroma key entry that lacks any of them makes parsing
         * fail.
         */
        @JsonClass(generateAdapter = true)
        data class ChromaKeyModel(
            val name: String,
            val type: Int,
            val shadow: Double,
            val brightness: Double,
            val strength: Double
        )

        /**
         * VideoTrack's attachment property resolves to this class, which is distinct from
         * ClipInfo.Attachment even though both share a simple name.
         */
        @JsonClass(generateAdapter = true)
        class Attachment(private val linear_gradient_color: String? = null)

        @JsonClass(generateAdapter = true)
        class ClipInfo(
            val audio_fxs: List<VideoFx>? = null,
            val beauty: Beauty? = null,
            val group_clip_ids: List<String>? = null,
            val intensity: Double? = null,
            @Json(name = "in_point")
            private val inPoint: Int? = null,
            @Json(name = "out_point")
            private val outPoint: Int? = null,
            val index: Int? = null,
            val luts: List<Luts>? = null,
            @Json(name = "render_index")
            val renderIndex: Int? = null,
            @Json(name = "render_timerange")
            private val renderTimerang: String? = null,
            val speed: SpeedModel? = null,
            @Json(name = "starting_time")
            val startingTime: String? = null,
            val volume: Double? = null,
            @Json(name = "video_fxs")
            private val videoFxs: List<VideoFx>? = null,
            val zoom: Zoom? = null
        ) {
            /**
             * Because inPoint is private, Kotlin generates no JVM getter for it, so this explicit
             * function does not clash with one. An absent or null in_point gives 0.
             */
            fun getInPoint(): Int {
                return inPoint ?: 0
            }

            fun getRenderTimerang(): String {
                // When render_timerange is missing or null, this returns the literal fallback, so
                // callers always receive a non-null String.
                return renderTimerang ?: "0 ## ## "
            }

            fun getOutPoint(): Int {
                // in_point and out_point default to 0 independently, so a clip with only in_point
                // 500 reports 500 and 0.
                return outPoint ?: 0
            }

            fun getVideoFxs(): List<VideoFx> {
                // Returns an empty list instead of null, so callers can iterate without a null
                // check.
                return videoFxs ?: listOf()
            }

            /**
             * Inside ClipInfo, the name Attachment refers to this class. The Any? fields take
             * whatever Moshi's object adapter produces: maps, lists, strings, booleans or Doubles
             * for numbers.
             */
            @JsonClass(generateAdapter = true)
            class Attachment(
                private val audioFade: Any? = null,
                private val canvasBlurLevel: Any? = null,
                private val cornerRadius: Any? = null,
                private val maskModel: MaskModel? = null,
                private val reverseVideoCurrentClipId: String? = null
            )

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
                @Json(name = "verticalScale") val verticalScale: Double? = null
            ) {
                // Holds the mask's scale, rotation and translation values, and each of them may be
                // absent.
                @JsonClass(generateAdapter = true)
                data class Transform(
                    @Json(name = "lastScale") val lastScale: Double? = null,
                    @Json(name = "rotation") val rotation: Double? = null,
                    @Json(name = "scaleX") val scaleX: Double? = null,
                    @Json(name = "scaleY") val scaleY: Double? = null,
                    @Json(name = "transformX") val transformX: Double? = null,
                    @Json(name = "transformY") val transformY: Double? = null,
                    @Json(name = "viewScale") val viewScale: Double? = null
                )
            }

            /**
             * Used for both video_fxs and audio_fxs. Its attachment resolves to
             * ClipInfo.Attachment, the innermost class with that name.
             */
            @JsonClass(generateAdapter = true)
            class VideoFx(
                private val attachment: Attachment? = null,
                private val classType: String? = null,
                private val desc: String? = null,
                private val extraTag: String? = null,
                private val fxParams: List<FxParam>? = null,
                private val inPoint: Int? = null,
                private val index: Int? = null,
                private val intensity: Double? = null,
                private val keyFrameProcessor: KeyFrameProcessor? = null,
                private val outPoint: Int? = null,
                private val subType: String? = null,
                private val type: String? = null
            )
        }
    }

    /**
     * Unlike the classes above, most text fields are non-null without defaults, so an entry
     * missing book_id, details or Id makes Moshi throw JsonDataException.
     */
    @JsonClass(generateAdapter = true)
    class TextList(
        @field:Json(name = "PlaySpeed") val playSpeed: Float,
        @field:Json(name = "Type") val type: Int,
        @field:Json(name = "book_id") val bookId: String,
        @field:Json(name = "details") val details: String,
        @field:Json(name = "duration") val duration: Int,
        @field:Json(name = "media_file_id") val mediaFileId: String,
        @field:Json(name = "media_file_path") val mediaFilePath: String,
        @field:Json(name = "origin_media_file_id") val originMediaFileId: String?,
        @field:Json(name = "popular_sentence_id") val popularSentenceId: String?,
        @field:Json(name = "questionId") val questionId: String?,
        @field:Json(name = "selectedId") val selectedId: String?,
        @field:Json(name = "start_time") val startTime: Int,
        @field:Json(name = "Id") val id: String
    )
}
