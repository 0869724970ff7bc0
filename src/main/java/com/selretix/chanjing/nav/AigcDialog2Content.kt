/*
 * Binds a Koin scope into a scope-taking content function so it fits the key-only composable
 * shape, filling in the key's change flags before it either runs the content or skips the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

class AigcDialog2Content(private val content: Function4<Scope, AigcDialog2, Composer, Int, Unit>, private val scope: Scope) : Function3<AigcDialog2, Composer, Int, Unit> {

    override fun invoke(key: AigcDialog2, composer: Composer, changed: Int) {
        var dirty = changed

        // Record in the change flags whether the key differs from the last composition
        if ((changed and 6) == 0) {
            // Flag 8 selects identity comparison over equality; the result ORs in 4 when the key
            // changed and 2 when it did not.
            dirty = dirty or (if (if ((changed and 8) == 0) composer.changed(key) else composer.changedInstance(key)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2040161391, dirty, -1,
                    "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)")
            }
            // Shifting by 3 and masking 0x70 moves the key flags into content's second argument
            // slot, after scope: 4 becomes 32. traceEventEnd follows only a true result.
            if (DhNameFormatter.invokeAndCheckTrace((dirty shl 3) and 0x70, content, scope, key, composer)) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
