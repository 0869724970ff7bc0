/*
 * Supplies the result object for a resume effect; its pause-or-dispose callback has an empty body.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class AigcDialogPauseOrDisposeEffect(lifecycle: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
    }

}
