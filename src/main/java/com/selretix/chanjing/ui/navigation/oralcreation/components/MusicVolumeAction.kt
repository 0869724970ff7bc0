/*
 * Sets the volume on the open music transaction and its candidate, then mirrors both into the
 * shown state. It throws when the account changed, no transaction exists, the transaction is
 * inactive, or the volume is outside 0 to 100.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.flow.update

internal class MusicVolumeAction(
    val receiver: OralCreationRp
) : Function1<Int, kotlin.Unit> {
    override fun invoke(volume: Int) {
        receiver.ensureAccountUnchanged()
        val transaction = requireNotNull(receiver.musicTransaction)
        check(value = transaction.active)
        require(value = volume in 0..100)
        transaction.volume = volume
        transaction.candidate = transaction.candidate?.copy(volume = volume)
        receiver.mutableMusicState.update { state ->
            state.copy(selected = receiver.musicTransaction?.candidate, volume = volume)
        }
    }
}
