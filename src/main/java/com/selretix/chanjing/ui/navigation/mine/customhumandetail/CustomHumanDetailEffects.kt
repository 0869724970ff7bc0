package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.compose.runtime.State

internal suspend fun collectDetailEffects(
    rp: CustomHumanDetailRp,
    latestExternalEffect: State<(CustomHumanDetailEffect) -> Unit>,
) {
    // The handler is read for each effect, so the newest one is called.
    rp.effects.collect { effect ->
        latestExternalEffect.value(effect)
    }
}
