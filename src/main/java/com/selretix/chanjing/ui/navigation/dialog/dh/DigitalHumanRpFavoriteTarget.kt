/*
 * Runs the favorite-target work for a non-null request and forwards its output to the collector. A
 * null request emits nothing. An exception thrown by emitFavoriteTargetResolution is turned by
 * emitFavoriteTargetFailure into a resolution for the same request.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal suspend inline fun DigitalHumanRp.resolveFavoriteTarget(
	collector: FlowCollector<DigitalHumanRp.FavoriteTargetResolution>,
	request: DigitalHumanRp.FavoriteTargetRequest?
)
{
	val flow: Flow<DigitalHumanRp.FavoriteTargetResolution>
	if (request == null)
	{
		flow = emptyFlow()
	}
	else
	{
		flow = flow {
			emitFavoriteTargetResolution(this@resolveFavoriteTarget, request)
		}.catch { cause ->
			emitFavoriteTargetFailure(request, cause)
		}
	}
	collector.emitAll(flow)
}
