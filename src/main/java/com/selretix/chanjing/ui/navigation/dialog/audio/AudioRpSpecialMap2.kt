/*
 * Derives the media tabs to show from a team flag, keeping the order of MediaTab.entries.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class AudioRpSpecialMap2(
    @JvmField val `$this_mapState`: Flow<Boolean>,
) : Flow<List<MediaTab>> {
    override suspend fun collect(collector: FlowCollector<List<MediaTab>>) {
        // TEAM passes only when isTeam is true, and every other tab always passes; false yields
        // all entries except TEAM.
        `$this_mapState`.map { isTeam -> MediaTab.entries.filter { tab -> tab != MediaTab.TEAM || isTeam } }.collect(collector)
    }
}
