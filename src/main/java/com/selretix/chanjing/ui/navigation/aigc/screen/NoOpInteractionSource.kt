/*
 * Supplies a MutableInteractionSource whose interactions flow never emits anything.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Interaction source that ignores every interaction. */
internal class NoOpInteractionSource : MutableInteractionSource {
    /**
     * emptyFlow completes at once, so collectors of interactions finish without receiving
     * anything.
     */
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Returning true reports the emit as accepted even though the interaction is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
