/*
 * Runs the stored content function for a Home key, passing along the stored Koin scope, unless the
 * composer's change flags let this pass reuse the previous output.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

public class HomeContent(
    private val contentFunction: Function4<Scope, Home, Composer, Int, Unit>,
    private val koinScope: Scope
) : Function3<Home, Composer, Int, Unit> {
  override fun invoke(key: Home, composer: Composer, changedInt: Int) {
    var flags = changedInt
    if ((flags and 6) == 0) {
      flags = flags or if (if ((flags and 8) == 0) composer.changed(key) else composer.changedInstance(key)) 4 else 2
    }
    if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(2040161391, flags, -1,
            "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)")
      }
      // Shifting left by 3 and masking with 0x70 moves the key's change bits up one parameter
      // slot: flags 4 become 32, and flags 2 become 16.
      if (DhNameFormatter.invokeAndCheckTrace((flags shl 3) and 0x70, contentFunction, koinScope,
          key, composer)) {
        // Called only when invokeAndCheckTrace returns true.
        traceEventEnd()
      }
      return
    }
    composer.skipToGroupEnd()
  }
}
