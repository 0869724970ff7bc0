/*
 * Describes the JSON shape of a saved draft video project for Moshi's generated adapters. The
 * outer model holds timeline tracks, effects, theme and project metadata, and its nested classes
 * give the colour adjustment values and the audio track and clip layout. Each property's @Json
 * name sets the key that is read and written, so renaming a Kotlin property does not change the
 * stored format. Nearly every field is nullable with a null default, so a draft missing a key
 * still decodes, while video_matting falls back to false.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys are case-sensitive and do not all follow one style. For example, rational maps to the
 * capitalised "Rational" key and videoMatting to the snake-case "video_matting", unlike the
 * camelCase keys around them.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
  @Json(name = "duration")private val duration: Long? = null,
  @Json(name = "resources")private val resources: List<Resource>? = null,
  @Json(name = "videoTracks")private val videoTracks: List<VideoTrack>? = null,
  @Json(name = "audioTracks")private val audioTracks: List<AudioTrack>? = null,
  @Json(name = "stickerCaptionTracks")private val stickerCaptionTracks: List<StickerCaptionTrack>? = null,
  @Json(name = "timelineVideoFxTracks") private val timelineVideoFxTracks: List<TimelineVideoFxTrack>? = null,
  @Json(name = "timelineVideoFxClips") private val timelineVideoFxClips: List<TimelineVideoFxClip>? = null,
  @Json(name = "waterMark") private val waterMark: WaterMark? = null,
  @Json(name = "theme") private val theme: Theme? = null,
  @Json(name = "adjustData") private val adjustData: AdjustData? = null,
  @Json(name = "filterFx") private val filterFx: TimelineVideoFx? = null,
  //=============project model========================
  @Json(name = "projectId") private val projectId: String? = null,
  @Json(name = "projectName") private val projectName: String? = null,
  @Json(name = "lastModifiedTime") private val lastModifiedTime: String? = null,
  @Json(name = "projectDuring") private val projectDuring: String? = null,
  @Json(name = "aspectRatioMode") private val aspectRatioMode:Int? = null,
  @Json(name = "coverImagePath") private val coverImagePath: String? = null,
  @Json(name = "videoResolution") private val videoResolution: VideoResolution? = null,
  @Json(name = "Rational")private val rational: Rational? = null,

  @Json(name = "isAddTitleTheme")private val isAddTitleTheme: Boolean? = null,
  @Json(name = "titleThemeDuration")private val titleThemeDuration: Long? = null,
  @Json(name = "coverDataConfigPath")private val coverDataConfigPath: String? = null,

  @Json(name = "video_matting") private val videoMatting: Boolean = false,
){
  // Colour adjustment values stored under capitalised keys such as "Brightness". A key absent from
  // the JSON leaves its value null rather than a neutral number.
  @JsonClass(generateAdapter = true)
  data class AdjustData(
    @Json(name = "Amount") val amount: Double? = null,
    @Json(name = "Blackpoint") val blackpoint: Double? = null,
    @Json(name = "Brightness") val brightness: Double? = null,
    @Json(name = "Contrast") val contrast: Double? = null,
    @Json(name = "Degree") val degree: Double? = null,
    @Json(name = "Highlight") val highlight: Double? = null,
    @Json(name = "Saturation") val saturation: Double? = null,
    @Json(name = "Shadow") val shadow: Double? = null,
    @Json(name = "Temperature") val temperature: Double? = null,
    @Json(name = "Tint") val tint: Double? = null,
  )
    // One audio track with its clips in clipInfos, where both the list and its entries may be
    // null. transitions is List<Any?>, so Moshi keeps each entry as plain maps, lists, strings,
    // numbers or booleans, without a typed model.
    @JsonClass(generateAdapter = true)
    data class AudioTrack(
      @Json(name = "attachment") val attachment: Attachment? = null,
      @Json(name = "clipInfos") val clipInfos: List<AudioClipInfo?>? = null,
      @Json(name = "index") val index: Int? = null,
      @Json(name = "show") val show: Boolean? = null,
      @Json(name = "transitions") val transitions: List<Any?>? = null,
      @Json(name = "type") val type: String? = null,
      @Json(name = "volume") val volume: Double? = null,
      @Json(name = "zValue") val zValue: Double? = null,
    ){
      /**
       * Has no properties, so the generated adapter reads an attachment object but keeps none of
       * its fields.
       */
      @JsonClass(generateAdapter = true)
      class Attachment

      @JsonClass(generateAdapter = true)
      class AudioClipInfo(
        val attachment: Attachment? = null,
        val audioFxList: List<AudioFx?>? =null,
        val audioType: Int? =null,
        val createTag: String? =null,
        val fadeInDuration: Long? =null,
        val fadeOutDuration: Long? =null,
        val filePath: String? =null,
        val inPoint: Long? =null,
        val index: Int? =null,
        val keepAudioPitch: Boolean? =null,
        val leftVolumeGain: Double? =null,
        val orgDuration: Long? =null,
        val outPoint: Long? =null,
        val resourceId: String? =null,
        val rightVolumeGain: Double? =null,
        val speed: Double? =null,
        val trimIn: Long? =null,
        val trimOut: Long? =null,
        val type: String? =null,
        val volume: Double? =null,
      ){
        /**
         * Empty like the track-level Attachment but a separate type, so any fields in a clip's
         * attachment object are dropped on decode.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
      }
    }
}
