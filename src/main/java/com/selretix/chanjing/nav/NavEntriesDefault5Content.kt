/*
 * Adapts a Koin-scoped composable into a Compose lambda over a ComfyuiMedia key. invoke merges the
 * key's change state into the flags, then either runs content with the stored scope inside a trace
 * section or skips the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

internal class NavEntriesDefault5Content(
    private val content: Function4<Scope, ComfyuiMedia, Composer, Int, Unit>,
    private val scope: Scope,
) : Function3<ComfyuiMedia, Composer, Int, Unit> {
    override fun invoke(key: ComfyuiMedia, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the key changed unless the caller already did
        if ((dirty and 6) == 0) {
            // Bit 8 selects changedInstance instead of changed; a differing key adds 4 and a
            // matching one adds 2.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(key) else composer.changedInstance(key)) 4 else 2
        }
        // With changed 0 and a new key, dirty is 4, and 4 and 0x13 is 0, not 18, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2040161391,
                    dirty,
                    -1,
                    "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)"
                )
            }
            // Shifting by 3 moves the key bits from 0x0E into 0x70, so dirty 4 passes 32; the
            // Boolean result decides whether the trace section is closed.
            if (DhNameFormatter.invokeAndCheckTrace((dirty shl 3) and 0x70, content, scope, key, composer)) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

}
