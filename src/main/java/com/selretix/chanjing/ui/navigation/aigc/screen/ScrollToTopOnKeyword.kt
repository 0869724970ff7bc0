/*
 * Animates the list back to its first item when a non-empty keyword arrives and no task is
 * focused.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopOnKeyword(
    private val scope: CoroutineScope,
    private val focusTask: MutableState<AigcTask?>,
    private val listState: LazyListState
) {
    suspend operator fun invoke(s: String) {
        if (s.isNotEmpty() && focusTask.value == null) {
            // Any exception from the animation is swallowed, so the caller continues.
            runCatching {
                listState.animateScrollToItem(0)
            }
        }
    }
}
