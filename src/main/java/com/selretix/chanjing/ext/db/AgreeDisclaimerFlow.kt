/*
 * Adapts a preferences flow into a Boolean flow. Each collect call subscribes to the source anew
 * and relays one flag per snapshot, repeated values included.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreeDisclaimerFlow(
    private val source: Flow<Preferences>,
):Flow<Boolean>{
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(
            AgreeDisclaimerCollector(collector)
        )
    }
}
