/*
 * On disposal, marks the entry Rp inactive and tells HomeGenerationStore that the home screen is
 * no longer visible; both steps run every time.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp

internal class HomeEntryDisposeEffect(
    private val rp: HomeEntryRp
) : DisposableEffectResult {
    override fun dispose() {
        rp.active = false
        HomeGenerationStore.setHomeVisible(false)
    }
}
