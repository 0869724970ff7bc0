/*
 * Handles each item snapshot passed on by ChoiceInputScrollFlow. It measures how much of the item
 * shows in the viewport, resets the node through the interface when more than half shows, and
 * scrolls back by that amount unless a scroll is running. Then it emits Unit downstream. `$scope`
 * is stored but never read here.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ChoiceInputScrollCollector(
    private val `$collector`: FlowCollector<Unit>,
    private val `$state`: LazyListState,
    private val `$itf`: GenerateDialogItf,
    private val `$node`: InNode,
    private val `$scope`: CoroutineScope
) : FlowCollector<LazyListItemInfo?> {

    override suspend fun emit(value: LazyListItemInfo?) {
        Timber.d("snapshotFlow size:${value?.size} offset${value?.offset} index${value?.index} ")

        val state = `$state`
        // A null item throws here. Example: viewport width 360, item offset 300 and start offset 0
        // give visible 60; for an item of size 100, 60 > 50, so the node resets.
        val distance = state.layoutInfo.viewportSize.width - value!!.offset
        val visible = state.layoutInfo.viewportStartOffset + distance
        // More than half of the item is visible
        if (visible > value.size / 2) {
            `$itf`.onNodeReset(`$node`)
        }
        // Scroll back by the visible distance unless the user is scrolling; failures are ignored
        if (!state.isScrollInProgress) {
            // Any exception from scrollBy is caught and dropped, so the downstream emit still
            // runs.
            runCatching {
                state.scrollBy(visible * -1.0f)
            }
        }

        `$collector`.emit(Unit)
    }

}
