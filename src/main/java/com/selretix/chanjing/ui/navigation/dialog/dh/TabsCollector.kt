/*
 * Builds the visible media tab list from a team-account flag, emitting a new list for every flag
 * value received.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector

class TabsCollector(
    private val downstream: FlowCollector<List<MediaTab>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isTeam = value
        // The TEAM tab is only offered to team accounts
        val tabs = MediaTab.entries.filter {
            it != MediaTab.TEAM || isTeam
        }
        downstream.emit(tabs)
    }
}
