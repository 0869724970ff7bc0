/*
 * Compose disposable-effect result that calls reset on the given rp when the effect leaves
 * composition.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp

class ActivityDisposeEffect(
    private val activity: ComponentActivity,
    private val rp: AICreativeReferenceSelectorRp,
) : DisposableEffectResult {
    override fun dispose() {
        // Reset is skipped while the activity is only being recreated for a configuration change,
        // such as rotation, so rp state survives that recreation.
        if (!activity.isChangingConfigurations) {
            rp.reset()
        }
    }
}
