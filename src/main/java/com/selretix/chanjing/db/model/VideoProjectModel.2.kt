/*
 * Holds the Moshi JSON model of a saved video editing project, with code-generated adapters for
 * each class. The top-level class holds project metadata, cover paths, timing and lists of audio,
 * video, effect and sticker tracks, and the nested classes describe colour adjustment and audio
 * tracks. Every property is nullable, so a document with missing or null keys can still be read.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "adjustData")
    val adjustData: AdjustData?,
    @Json(name = "aspectRatioMode")
    val aspectRatioMode: Int?,
    @Json(name = "audioTracks")
    val audioTracks: List<AudioTrack>?,
    @Json(name = "coverDataConfigPath")
    val coverDataConfigPath: String?,
    @Json(name = "coverImagePath")
    val coverImagePath: String?,
    @Json(name = "coverPath")
    val coverPath: String?,
    @Json(name = "duration")
    val duration: Long?,
    @Json(name = "fileSize")
    val fileSize: String?,
    @Json(name = "filterAndAdjustTimelineTracks")
    val filterAndAdjustTimelineTracks: List<FilterAndAdjustTimelineTrack?>?,
    @Json(name = "isAddTitleTheme")
    val isAddTitleTheme: Boolean?,
    @Json(name = "isCloud")
    val isCloud: Boolean?,
    @Json(name = "lastModifiedTime")
    val lastModifiedTime: String?,
    @Json(name = "projectDuring")
    val projectDuring: String?,
    @Json(name = "projectId")
    val projectId: String?,
    @Json(name = "projectName")
    val projectName: String?,
    @Json(name = "rational")
    val rational: Rational?,
    @Json(name = "realMainTrackIndex")
    val realMainTrackIndex: Int?,
    @Json(name = "resources")
    val resources: List<Resource?>?,
    @Json(name = "stickerCaptionTracks")
    val stickerCaptionTracks: List<StickerCaptionTrack?>?,
    @Json(name = "timelineVideoFxClips")
    val timelineVideoFxClips: List<TimelineVideoFxClip?>?,
    @Json(name = "timelineVideoFxTracks")
    val timelineVideoFxTracks: List<TimelineVideoFxTrack?>?,
    @Json(name = "titleThemeDuration")
    val titleThemeDuration: Int?,
    @Json(name = "videoResolution")
    val videoResolution: VideoResolution?,
    @Json(name = "videoTracks")
    val videoTracks: List<VideoTrack?>?,
    @Json(name = "waterMark")
    val waterMark: WaterMark?,
    @Json(name = "attachment")
    val attachment: Map<String, Any?>?,
) {
    // The JSON keys are capitalized ("Amount", "Brightness") while the properties are not, so
    // these @Json names are required to match the stored data. Every value defaults to null, so an
    // absent key yields null rather than an error.
    @JsonClass(generateAdapter = true)
    data class AdjustData(
        @Json(name = "Amount")
        val amount: Double? = null,
        @Json(name = "Blackpoint")
        val blackpoint: Double? = null,
        @Json(name = "Brightness")
        val brightness: Double? = null,
        @Json(name = "Contrast")
        val contrast: Double? = null,
        @Json(name = "Degree")
        val degree: Double? = null,
        @Json(name = "Highlight")
        val highlight: Double? = null,
        @Json(name = "Saturation")
        val saturation: Double? = null,
        @Json(name = "Shadow")
        val shadow: Double? = null,
        @Json(name = "Temperature")
        val temperature: Double? = null,
        @Json(name = "Tint")
        val tint: Double? = null,
    )

    // Unlike the top level, attachment here is the typed Attachment class rather than a map. The
    // transitions list is untyped, so its elements come back as plain maps, lists, strings or
    // numbers.
    @JsonClass(generateAdapter = true)
    data class AudioTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,
        @Json(name = "mAudioClipList")
        val mAudioClipList: List<ClipInfo>? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "show")
        val show: Boolean? = null,
        @Json(name = "transitions")
        val transitions: List<Any>? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "volume")
        val volume: Double? = null,
        @Json(name = "zValue")
        val zValue: Double? = null,
        @Json(name = "createTag")
        val createTag: String? = null,
    )

}
