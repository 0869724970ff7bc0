/*
 * Passes each distinct change of inputText in mutableHotFollow to onInputTextChanged and skips
 * repeats of the same text.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** 输入文本变化时交给 [onInputTextChanged] 处理。 */
internal suspend fun HotFollowEntryRp.observeInputText() {
    mutableHotFollow
        .map { it.inputText }
        .distinctUntilChanged()
        .collect { onInputTextChanged(it) }
}
