package com.selretix.chanjing.ui.fragment

/**
 * 订阅首页一次性 **UI Effect** 列表，逐批交给 [HomeUiEffectCollector] 处理。
 */
internal suspend fun HomeFragmentNew.observeUiEffects() {
    // Not wrapped in repeatOnLifecycle here, so collection lasts as long as the calling coroutine.
    sharedViewModel.uiEffectList.collect(HomeUiEffectCollector(this)) // 订阅并处理一次性 UI Effect
}
