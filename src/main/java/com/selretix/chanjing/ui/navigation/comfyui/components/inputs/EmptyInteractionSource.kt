/*
 * Interaction source that records nothing: its flow never emits, so components reading it see no
 * press, hover or focus interactions.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class EmptyInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {
    }

    override fun tryEmit(interaction: Interaction): Boolean {
        // Reports success even though the interaction is dropped.
        return true
    }
}
