/*
 * Immutable Mavericks state holding loading and error values, recent voices, an AuthTextEntity and
 * history videos.
 */
package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState
import com.selretix.component.dh.entity.AuthTextEntity
import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.component.dh.entity.RecentlyVoiceEntity

/**
 * Both lists are nullable but start differently: recent voices default to an empty list, history
 * videos to null.
 */
data class DhAuthorizationState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val recentlyVoiceList:List<RecentlyVoiceEntity>? = emptyList(),
    val authTextEntity: AuthTextEntity? = null, // 授权文本
    val historyVideoList: List<HistoryVideo>? = null, // 历史视频
): MavericksState
