package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Result of the entry screen's resume effect: the resume work has nothing to undo, so pause and
 * dispose do nothing.
 */
class HotFollowEntryScreenDisposable(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit
}
