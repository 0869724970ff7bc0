/*
 * Each collect opens a fresh subscription to the preferences source and relays one confirm flag
 * per snapshot, equal consecutive values included.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HadShowConfirmFlow(
    private val source: Flow<Preferences>
):Flow<Boolean>{
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(
            HadShowConfirmCollector(collector)
        )
    }
}
