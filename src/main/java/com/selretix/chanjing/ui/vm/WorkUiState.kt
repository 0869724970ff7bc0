/*
 * Holds the UI state for a list of video projects, with loading, refresh and no-more-data flags.
 * Moshi generates its JSON adapter from the annotation.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkUiState(
    val status: ResourceStatus,
    val list: List<VideoProject>,
    val isLoading: Boolean,
    val isRefresh:Boolean,
    val noMoreData: Boolean,
    val totalCount: Int = 0,
    val update: Boolean = false,
)
