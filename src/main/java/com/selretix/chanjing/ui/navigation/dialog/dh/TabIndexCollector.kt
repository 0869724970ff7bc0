/*
 * Maps a pager index to its tab and reports it to the view model as the selected tab.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.State
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector

private class TabIndexCollector(
    private val tabs: State<List<MediaTab>>,
    private val viewModel: DigitalHumanRp
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val tab = tabs.value.getOrNull(value)
        // Out-of-range indexes give null and are ignored.
        if (tab != null) {
            viewModel.setSelectedTab(tab)
        }
    }
}
