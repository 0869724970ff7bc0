/*
 * Applies generate steps 2, 3 and 4 in that order, each through delayThenMain with 1000.
 */
package com.selretix.chanjing.ui.script

import kotlinx.coroutines.CoroutineScope

internal suspend fun ScriptResultActivity.runRegenerateSteps(scope: CoroutineScope) {
  delayThenMain(scope, 1000) { applyGenerateStep(2) }
  delayThenMain(scope, 1000) { applyGenerateStep(3) }
  delayThenMain(scope, 1000) { applyGenerateStep(4) }
}
