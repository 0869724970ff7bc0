package com.selretix.component.dh.utils.ffmpeg

/**
 * 裁剪视频信息
 * @param duration 时长
 * @param hasAudio 是否包含音频轨道
 * @param resolution 分辨率
 * @param bitrate 码率
 */
data class NewVideoInfo(
    val duration: Long,
    val hasAudio: Boolean,
    val resolution: String,
    val bitrate: String
)
