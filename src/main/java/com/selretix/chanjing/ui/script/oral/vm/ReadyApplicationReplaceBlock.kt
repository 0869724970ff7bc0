/*
 * A suspend block taking a CoroutineScope, so it fits as a withContext body, that returns
 * rp.coordinator.inspectAi for the application's binding.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import kotlinx.coroutines.CoroutineScope

internal class ReadyApplicationReplaceBlock(
    private val rp: OralAiRp,
    private val application: OralAiApplication,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * A null rp.coordinator throws IllegalArgumentException before inspectAi runs.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        requireNotNull(rp.coordinator).inspectAi(application.binding)
}
