package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * 对标视频项，携带 source/localLabel 供 UI 渲染来源标签与时长。
 */
data class ReferenceVideo(
    val awemeId: String,
    val source: ReferenceSource,
    /** 封面 URL */
    val cover: String,
    /** 标题 */
    val title: String,
    /** 播放地址 */
    val playUrl: String? = null,
    /** 抖音原链 */
    val douyinUrl: String? = null,
    /** 角标文案 */
    val localLabel: String? = null,
    /** 时长 */
    val duration: Double? = null
)
