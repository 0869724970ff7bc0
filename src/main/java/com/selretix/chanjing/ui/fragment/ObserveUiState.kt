package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 订阅**瞬时 UI State**（viewModel 的 uiState），在 [viewLifecycleOwner] 处于
 * [Lifecycle.State.STARTED] 时通过 [repeatOnLifecycle] 收集。
 * 一次性事件走 [observeUiEffects]。
 */
internal suspend fun HomeFragmentNew.observeUiState() {
    // Collection is cancelled when the view drops below STARTED and restarted with a new collector
    // when it returns.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState() // 订阅瞬时UI State
    }
}
