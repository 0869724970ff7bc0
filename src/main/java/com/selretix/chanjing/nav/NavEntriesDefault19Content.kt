/*
 * Composes a PubTemplateVideoDetail destination: invoke records whether the argument changed, then
 * runs content with the captured scope between optional trace markers, or skips the group when
 * allowed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

class NavEntriesDefault19Content(
    val content: Function4<Scope, PubTemplateVideoDetail, Composer, Int, Unit>,
    val scope: Scope,
) : Function3<PubTemplateVideoDetail, Composer, Int, Unit> {
    override operator fun invoke(p1: PubTemplateVideoDetail, p2: Composer, p3: Int) {
        var value = p3
        // Record whether the key changed since the last composition
        if (value and 0x6 == 0) {
            // changedInstance compares by identity when bit 0x8 is set; changed compares by
            // equality otherwise.
            val changed = if (value and 0x8 == 0) p2.changed(p1) else p2.changedInstance(p1)
            value = value or if (changed) 0x4 else 0x2
        }
        // Only the bits in 0x13 matter here: exactly 0x12 means the argument is unchanged and bit
        // 0x10 is set, which lets the composer skip.
        if (p2.shouldExecute(value and 0x13 != 0x12, value and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2040161391, value, -1,
                    "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)",
                )
            }
            // Shifting moves the argument's bits into the next slot, so value 0x4 becomes 0x20.
            if (DhNameFormatter.invokeAndCheckTrace(
                    value shl 0x3 and 0x70,
                    content,
                    scope,
                    p1,
                    p2,
                )
            ) {
                traceEventEnd()
            }
            return
        }
        p2.skipToGroupEnd()
    }
}
