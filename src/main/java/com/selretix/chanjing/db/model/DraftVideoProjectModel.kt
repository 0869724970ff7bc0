package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "resources") val resources: List<Resource>? = null,
    @Json(name = "videoTracks") val videoTracks: List<VideoTrack>? = null,
    @Json(name = "audioTracks") val audioTracks: List<AudioTrack>? = null,
    @Json(name = "stickerCaptionTracks") val stickerCaptionTracks: List<StickerCaptionTrack>? = null,
    @Json(name = "timelineVideoFxTracks") val timelineVideoFxTracks: List<TimelineVideoFxTrack>? = null,
    @Json(name = "timelineVideoFxClips") val timelineVideoFxClips: List<TimelineVideoFxClip>? = null,
    @Json(name = "waterMark") val waterMark: WaterMark? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "adjustData") val adjustData: AdjustData? = null,
    @Json(name = "filterFx") val filterFx: TimelineVideoFx? = null,
    @Json(name = "projectId") val projectId: String? = null,
    @Json(name = "projectName") val projectName: String? = null,
    @Json(name = "lastModifiedTime") val lastModifiedTime: String? = null,
    @Json(name = "projectDuring") val projectDuring: String? = null,
    @Json(name = "aspectRatioMode") val aspectRatioMode: Int? = null,
    @Json(name = "coverImagePath") val coverImagePath: String? = null,
    @Json(name = "videoResolution") val videoResolution: VideoResolution? = null,
    @Json(name = "Rational") val rational: Rational? = null,
    @Json(name = "isAddTitleTheme") val isAddTitleTheme: Boolean? = null,
    @Json(name = "titleThemeDuration") val titleThemeDuration: Long? = null,
    @Json(name = "coverDataConfigPath") val coverDataConfigPath: String? = null,
    @Json(name = "video_matting") val videoMatting: Boolean = false
)
