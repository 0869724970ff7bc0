/*
 * Interaction source that drops every interaction: emit does nothing, tryEmit reports success, and
 * interactions never emits, so indications such as ripples never receive press events.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// 自定义的无水波纹点击源
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    override fun tryEmit(interaction: Interaction) = true
}
