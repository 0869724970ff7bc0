package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.compose.runtime.State

internal suspend fun collectDetailEffects(
    rp: CustomHumanDetailRp,
    latestExternalEffect: State<(CustomHumanDetailEffect) -> Unit>,
) {
    // The handler is read once when collection starts.
    val onEffect = latestExternalEffect.value
    rp.effects.collect { effect ->
        onEffect(effect)
    }
}
