package com.selretix.chanjing.ui.fragment

/**
 * 收集 viewModel 的 uiState，将每项首页状态交给 [HomeUiStateCollector] 更新首页 UI；
 * 由 [observeUiState] 在 `repeatOnLifecycle` 中调用。
 */
internal suspend fun HomeFragmentNew.collectUiState() {
    // Suspends until the flow completes or the collecting coroutine is cancelled.
    viewModel.uiState.collect(HomeUiStateCollector(this))
}
