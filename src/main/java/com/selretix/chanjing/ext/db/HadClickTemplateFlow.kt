/*
 * Presents a preferences flow as a Boolean flow. Each collection re-subscribes to the source and
 * emits one template-click flag per snapshot, without dropping repeats.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HadClickTemplateFlow(
    private val source: Flow<Preferences>
):Flow<Boolean>{
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(
            HadClickTemplateCollector(collector)
        )
    }
}
