package com.selretix.chanjing.ui.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * **功能说明：**团队资产-数字人音色Tab的ViewState
 *
 * **代码逻辑说明：** 管理音色列表数据和加载状态
 */
data class TeamAssetAudioViewState(
    // 数据相关
    val audioList: List<AudiomanListDto.Response.AudiomanItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val pageSize: Int = 20,
    val error: String? = null,

    // 播放相关
    val playingAudioId: String? = null,

    // 管理相关
    val isEditMode: Boolean = false,
    val selectedAudioIds: Set<String> = emptySet(),

    // Repeat 状态追踪
    val loadAudioListRequest: Async<AudiomanListDto.Response> = Uninitialized,
    val loadMoreAudioListRequest: Async<AudiomanListDto.Response> = Uninitialized,
    val deleteAudioRequest: Async<Unit> = Uninitialized,
    val renameAudioRequest: Async<Unit> = Uninitialized,

    ) : MavericksState
