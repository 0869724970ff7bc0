/*
 * Streams the default card presentation for one SPU from the catalog DAO into the caller's
 * collector, running upstream work on the IO dispatcher. The first stored value decides whether
 * the SPU is hydrated once, and every later DAO emission is then relayed, with presentations
 * lacking a display SKU turned into null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import timber.log.Timber

private suspend fun DigitalHumanRp.flatMapDefaultPresentation(
    collector: FlowCollector<DigitalHumanCardPresentation?>,
    spuId: String,
    session: DigitalHumanRp.DigitalHumanSession,
) {
    val presentationFlow = flow {
        val upstream = catalogDao.observeCardPresentationBySpuId(
            session.accountId,
            spuId,
            presentationScope(session),
        )
        val current = upstream.first()
        // Hydrate the SPU when the stored default has no display SKU yet.
        if (current?.displaySkuId.isNullOrBlank()) {
            try {
                hydrateSpuPresentation(spuId)
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine stops; any other failure is only
                // logged, and the DAO values are still emitted.
                if (throwable is CancellationException) throw throwable
                Timber.w(throwable, "Default SPU presentation hydration failed: %s", spuId)
            }
        }
        // The upstream is collected again here, so values written by the hydration reach the
        // collector after the first read.
        emitAll(
            upstream.map { presentation ->
                presentation?.takeIf { !it.displaySkuId.isNullOrBlank() }
            }
        )
    }.flowOn(Dispatchers.IO)
    collector.emitAll(presentationFlow)
}
