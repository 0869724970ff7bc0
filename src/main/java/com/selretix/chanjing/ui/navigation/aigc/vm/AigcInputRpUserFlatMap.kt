/*
 * Maps a nullable user id to its UserState: a null id gives exactly one null and then completes,
 * while any id passes on every value of the dao's findUserState query.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AigcInputRpUserFlatMap(
    private val rp: AigcInputRp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<UserState?>,
        userId: Long?,
    ) {
        when {
            userId == null ->
                collector.emitAll(flowOf(null))

            else ->
                collector.emitAll(rp.dao.findUserState(userId))
        }
    }
}
