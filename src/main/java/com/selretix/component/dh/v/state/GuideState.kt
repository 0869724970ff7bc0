package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState
import com.selretix.component.dh.entity.GuideVideoEntity

/**
 * guideVideoEntity defaults to null, so the initial state holds no guide video.
 */
data class GuideState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val guideVideoEntity: GuideVideoEntity? = null,
    /** Aspect ratio of the compare video in the player; 0 until it is known. */
    val playerRatio: Float = 0f,
):MavericksState
