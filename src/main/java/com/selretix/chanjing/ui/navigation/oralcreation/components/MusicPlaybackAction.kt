/*
 * Copies the player's playing and buffering flags into the shared music state and leaves
 * selection, volume and error untouched.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.flow.update

internal class MusicPlaybackAction(
    val receiver: OralCreationRp
) : Function2<Boolean, Boolean, kotlin.Unit> {
    override fun invoke(playing: Boolean, buffering: Boolean) {
        receiver.mutableMusicState.update { state -> state.copy(playing = playing, buffering = buffering) }
    }
}
