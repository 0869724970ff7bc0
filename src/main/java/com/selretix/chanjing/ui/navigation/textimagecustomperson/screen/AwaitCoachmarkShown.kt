/*
 * Shows a tooltip coachmark and calls the shown callback only once the tooltip has actually turned
 * visible. show() runs in its own job so the visibility can be watched at the same time.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 显示 Coachmark 提示，等待其可见（isVisible=true）后以 [expectedUserId] 通知 [latestOnShown]，
 * 最后等待显示协程结束。
 */
suspend fun awaitCoachmarkShown(
    scope: CoroutineScope,
    tooltipState: TooltipState,
    expectedUserId: Long,
    latestOnShown: State<(Long) -> Unit>,
) {
    // 在单独协程中 show()，以便同时等待可见状态
    val showJob = scope.launch { tooltipState.show() }
    // snapshotFlow emits the current isVisible first, then a new value each time that snapshot
    // state changes.
    val visibilityTrack = snapshotFlow { tooltipState.isVisible }
    // Suspends until a true value arrives, and does not return if the tooltip never becomes
    // visible.
    visibilityTrack.first { isVisible -> isVisible }
    // Reading value at call time uses the latest callback, even if it changed after this function
    // started.
    latestOnShown.value.invoke(expectedUserId)
    // The function returns only after the show coroutine has finished.
    showJob.join()
}
