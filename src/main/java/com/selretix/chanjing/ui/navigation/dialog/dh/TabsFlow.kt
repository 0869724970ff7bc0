/*
 * Presents a flag flow as a flow of tab lists through TabsCollector; IsTeamAccountFlow's output
 * type fits as its source.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabsFlow(
    private val source: Flow<Boolean>
) : Flow<List<MediaTab>> {
    override suspend fun collect(collector: FlowCollector<List<MediaTab>>) {
        source.collect(
            TabsCollector(collector)
        )
    }
}
