/*
 * Returns rp.coordinator's inspectAi result for the application's binding; PrepareApplicationBlock
 * runs it as a withContext body on Dispatchers.Main.immediate.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import kotlinx.coroutines.CoroutineScope

internal class PrepareApplicationReplaceBlock(
    private val rp: OralAiRp,
    private val application: OralAiApplication,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * A null rp.coordinator throws IllegalArgumentException before inspectAi runs.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        requireNotNull(rp.coordinator).inspectAi(application.binding)
}
