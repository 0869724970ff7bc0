/*
 * Gives a resume-pause lifecycle effect its pause-or-dispose result, whose callback runs nothing;
 * the scope argument is not kept.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class MineCenterPauseOrDispose(scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
    }
}
