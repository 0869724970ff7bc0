package com.selretix.component.dh.utils.media.impl

/** Playback events that ExoAudioPlayer hands on to its one listener. */
interface PlayerListener {
    fun onPlayStarted()

    fun onPlayCompleted()

    fun onPlayError(message: String)
}
