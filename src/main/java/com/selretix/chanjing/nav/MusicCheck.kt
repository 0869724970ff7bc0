package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 音乐页入参：标题、musicId 或 musicUrl、初始音量与功能开关。
 */
@Serializable
data class MusicCheck(
    val title: String = "音乐",
    val musicId: String? = null,
    val musicUrl: String? = null,
    val initialVolume: Int = 70,
    val showSmartMatch: Boolean = false,
    /** 是否显示音量调节区域 */
    val showVolumeSlider: Boolean = true,
) : NavGraphRoutes
