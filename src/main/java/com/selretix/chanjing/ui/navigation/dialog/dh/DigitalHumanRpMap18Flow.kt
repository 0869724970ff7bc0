/*
 * Exposes favorite authority states as a flow of the active command, null outside a Session.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap18Flow(
private val upstream: Flow<DigitalHumanRp.FavoriteAuthorityState>,
) : Flow<DigitalHumanRp.FavoriteAuthorityCommand?> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanRp.FavoriteAuthorityCommand?>) {
        // Collection is delegated to upstream; errors or cancellation from upstream reach the
        // caller unchanged.
        return upstream.collect(DigitalHumanRpMap18Collector(collector))
    }
}
