package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. projectId is the only field with no default and a
 * non-null type, so a JSON object that omits it or holds null there fails to parse. Every other
 * field falls back to null when absent. Values inside attachment come back as plain maps, lists,
 * strings, booleans or Doubles, so even whole numbers there read as Double.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    //调节相关数据
    @Json(name = "adjustData")
    val adjustData: AdjustData?=null,
    //画幅
    @Json(name = "aspectRatioMode")
    val aspectRatioMode: Int?=null,
    //音频轨道
    @Json(name = "audioTracks")
    val audioTracks: List<AudioTrack>?=null,
    //草稿配置图片地址
    @Json(name = "coverDataConfigPath")
    val coverDataConfigPath: String?=null,
    //封面图片地址
    @Json(name = "coverImagePath")
    val coverImagePath: String?=null,
    //封面展示地址
    @Json(name = "coverPath")
    val coverPath: String?=null,
    //持续时间
    @Json(name = "duration")
    val duration: Long?=null,
    //文件大小
    @Json(name = "fileSize")
    val fileSize: String?=null,
    //滤镜与调节轨道
    @Json(name = "filterAndAdjustTimelineTracks")
    val filterAndAdjustTimelineTracks: List<FilterAndAdjustTimelineTrack>?=null,
    //是否添加片头动画
    @Json(name = "isAddTitleTheme")
    val isAddTitleTheme: Boolean?=null,
    //是否是云端
    @Json(name = "isCloud")
    val isCloud: Boolean?=null,
    //草稿箱最后修改时间
    @Json(name = "lastModifiedTime")
    val lastModifiedTime: String?=null,
    //工程时长
    @Json(name = "projectDuring")
    val projectDuring: String?=null,
    //工程ID
    @Json(name = "projectId")
    val projectId: String,
    //名称
    @Json(name = "projectName")
    val projectName: String?=null,
    //视频比例
    @Json(name = "rational")
    val rational: Rational?=null,
    //实际主轨道索引
    @Json(name = "realMainTrackIndex")
    val realMainTrackIndex: Int?=null,
    //外部导入资源
    @Json(name = "resources")
    val resources: List<Resource>?=null,
    //贴纸字幕轨道
    @Json(name = "stickerCaptionTracks")
    val stickerCaptionTracks: List<StickerCaptionTrack>?=null,
    //特效列表
    @Json(name = "timelineVideoFxClips")
    val timelineVideoFxClips: List<TimelineVideoFxClip>?=null,
    //特效轨道
    @Json(name = "timelineVideoFxTracks")
    val timelineVideoFxTracks: List<TimelineVideoFxTrack>?=null,
    //片头主题时长
    @Json(name = "titleThemeDuration")
    val titleThemeDuration: Int?=null,
    //分辨率
    @Json(name = "videoResolution")
    val videoResolution: VideoResolution?=null,
    //多路视频轨道（视频轨道）
    @Json(name = "videoTracks")
    val videoTracks: List<VideoTrack>?=null,
    //水印
    @Json(name = "waterMark")
    val waterMark: WaterMark?=null,
    //配置相关信息
    @Json(name = "attachment")
    val attachment: Map<String, Any>?=null,
)
