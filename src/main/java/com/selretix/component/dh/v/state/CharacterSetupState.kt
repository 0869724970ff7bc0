/*
 * Immutable Mavericks state carrying a request code, loading and error values, recent voices and a
 * voice category.
 */
package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.entity.VoiceCategory

/**
 * Every field has a default, so CharacterSetupState() starts at code 0, not loading, no error,
 * empty list.
 */
data class CharacterSetupState(
    val requestCode: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val recentlyVoiceList: List<RecentlyVoiceEntity> = emptyList(),
    val voiceCategory: VoiceCategory? = null
): MavericksState
