/*
 * Advances the generating display through steps 2, 3 and 4 by handing each applyGenerateStep call
 * to delayThenMain on the given scope, each with a 1000 value.
 */
package com.selretix.chanjing.ui.script

import kotlinx.coroutines.CoroutineScope

internal suspend fun ScriptResultActivity.delayedGenerateSteps(scope: CoroutineScope) {
        scope.delayThenMain(1000) {
            ScriptResultActivity.applyGenerateStep(this@delayedGenerateSteps, 2)
        }

        scope.delayThenMain(1000) {
            ScriptResultActivity.applyGenerateStep(this@delayedGenerateSteps, 3)
        }

        scope.delayThenMain(1000) {
            ScriptResultActivity.applyGenerateStep(this@delayedGenerateSteps, 4)
        }
    }
