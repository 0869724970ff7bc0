package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoProject
import com.squareup.moshi.JsonClass

/**
 * 草稿箱UI状态
 */
@JsonClass(generateAdapter = true)
data class DraftUiState(
    val list: List<VideoProject>,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val noMoreData: Boolean
)
