/*
 * Draws the HotFollowScript screen as a composable lambda body. It records in the dirty bits
 * whether the key changed, and skips recomposition when Compose allows it. Otherwise it passes the
 * caller's content, the captured Koin scope, the key and the composer to
 * DhNameFormatter.invokeAndCheckTrace, opening a trace event first when tracing is active.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

class NavEntries27Content(
    private val content: Function4<Scope, HotFollowScript, Composer, Int, Unit>,
    private val scope: Scope,
) : Function3<HotFollowScript, Composer, Int, Unit> {
    override fun invoke(
        key: HotFollowScript,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Mark whether the key changed since the last composition
        if ((dirty and 6) == 0) {
            // Bit 8 picks instance comparison over equality. A changed key ORs in 4 and an
            // unchanged one ORs in 2, so changed=0 with a new key gives dirty=4.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(key) else composer.changedInstance(key)) 4 else 2
        }
        // Skips only when dirty masked with 0x13 equals 18, which is the unchanged-key bit 2 plus
        // bit 16 with bit 1 clear. For example, dirty=2 masks to 2 and still runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2040161391, dirty, -1,
                    "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)"
                )
            }
            // Shifting by 3 and masking with 112 moves the key bits into the next parameter slot,
            // so 4 becomes 32. The returned boolean decides whether the trace is closed.
            if (DhNameFormatter.invokeAndCheckTrace(
                    dirty shl 3 and 112,
                    content,
                    scope,
                    key,
                    composer,
                )
            ) {
                traceEventEnd()
            }
            return
        }
        // On a skip, the previous output of this group is kept unchanged.
        composer.skipToGroupEnd()
    }
}
