/*
 * Composable body for an OralTextImageCustomPerson navigation entry. It reads the Compose change
 * bits to decide whether to run or skip. A run is wrapped in an optional trace event and passes
 * the stored factory, the Koin scope, the key and the composer to
 * DhNameFormatter.invokeAndCheckTrace.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.FunctionKeyMeta
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.scope.Scope
import unnamed.DhNameFormatter

public class NavigationDefault13Content(
  private val factory: Function4<Scope, OralTextImageCustomPerson, Composer, Int, Unit>,
  private val scope: Scope,
) : Function3<OralTextImageCustomPerson, Composer, Int, Unit> {
  @FunctionKeyMeta(key = 2040161391, startOffset = 4106, endOffset = 4135)
  public override fun invoke(
    p1: OralTextImageCustomPerson,
    p2: Composer,
    p3: Int,
  ) {
    var changed = p3
    // Restart group: check whether the key changed, skip when nothing did
    if ((changed and 6) == 0) {
      // The composer is asked only when p3 has no state for p1, comparing by instance when bit 8
      // is set. For example, p3 = 0 yields 4 for a changed key and 2 for an unchanged one.
      changed = changed or if (if ((changed and 8) == 0) p2.changed(p1) else p2.changedInstance(p1)) 4 else 2
    }
    // Skipping is allowed only when (changed and 0x13) equals 18. A reported change leaves bit 1
    // clear, so that case always runs.
    if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
          2040161391, changed, -1,
          "org.koin.dsl.navigation3.navigation.<anonymous>.<anonymous>.<anonymous> (ModuleExt.kt:105)",
        )
      }
      // The shift moves p1's bits up one slot, so 4 becomes 32 and 2 becomes 16. traceEventEnd
      // runs only after a true result.
      if (DhNameFormatter.invokeAndCheckTrace((changed shl 3) and 0x70, factory, scope, p1, p2)) {
        traceEventEnd()
      }
      return
    }
    p2.skipToGroupEnd()
  }
}
