/*
 * Maps a nullable user id to the user's paying flag: a null id gives exactly one null and then
 * completes, otherwise every value of findIsPaying for that id is passed on.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AigcInputRpPayingFlatMap(
    private val rp: AigcInputRp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean?>,
        userId: Long?,
    ) {
        when {
            userId == null ->
                collector.emitAll(flowOf(null))

            else ->
                collector.emitAll(rp.dao.findIsPaying(userId))
        }
    }
}
