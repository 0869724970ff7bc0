/*
 * Forwards digital human update events to onDigitalHumanUpdate.
 */
package com.selretix.chanjing.ui.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 监听数字人更新事件。
 */
internal suspend fun HomeFragmentNew.observeDigitalHumanUpdate() {
    // collectLatest cancels an unfinished refresh as soon as a newer value arrives.
    sharedViewModel.digitalHumanUpdate.collectLatest(this::onDigitalHumanUpdate)
}
