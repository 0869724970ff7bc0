/*
 * Marks music as stopped in the shared state, clears buffering and any error, and stores the given
 * url, which may be null, as playingUrl.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.flow.update

internal class StopMusicAction(
    val receiver: OralCreationRp
) : Function1<String?, kotlin.Unit> {
    override fun invoke(url: String?) {
        receiver.mutableMusicState.update { state ->
            state.copy(playing = false, buffering = false, error = null, playingUrl = url)
        }
    }
}
