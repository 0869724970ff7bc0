/*
 * Removes the chosen music from the open music transaction and resets both the transaction and the
 * shown state to no selection at volume 10.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.flow.update

internal class ClearMusicAction(
    val receiver: OralCreationRp
) : Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.ensureAccountUnchanged()
        val transaction = requireNotNull(receiver.musicTransaction)
        // check throws IllegalStateException when the transaction is no longer active.
        check(value = transaction.active)
        transaction.candidate = null
        transaction.volume = 10
        // The state copy also stops playback and clears any error, so no track stays shown as
        // playing after clearing.
        receiver.mutableMusicState.update { state ->
            state.copy(selected = null, volume = 10, playing = false, buffering = false, error = null)
        }
    }
}
