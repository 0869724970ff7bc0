/*
 * Collects pager page indices and copies the tab at each index into rp.selectedTab.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.runtime.State
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SelectedTabCollector(
    private val tabs: State<List<MediaTab>>,
    private val rp: AudioRp
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // getOrNull skips indices outside the list, so page 3 with three tabs leaves the selection
        // unchanged.
        tabs.value.getOrNull(value)?.let { tab -> rp.selectedTab.update { tab } }
    }
}
