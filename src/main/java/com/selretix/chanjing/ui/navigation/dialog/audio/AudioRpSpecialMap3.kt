/*
 * Passes on each keyword from the source flow with leading and trailing whitespace removed.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class AudioRpSpecialMap3(
    @JvmField val `$this_mapState`: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // An all-whitespace keyword is emitted as an empty string, not dropped.
        `$this_mapState`.map { keyword -> keyword.trim() }.collect(collector)
    }
}
