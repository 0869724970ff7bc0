/*
 * Result object returned from a resume-pause lifecycle effect. Its callback runs on pause or when
 * the effect leaves composition.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class DetailPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
