package com.selretix.component.dh.utils.media.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one audio URL at a time through a MediaPlayer: setUrl (or play) starts the given URL once it
 * is prepared, replacing whatever was playing; completionCallback runs when it ends. The owner
 * releases the player (player?.release(); player = null) when done.
 */
class AudioPlayerHelper(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    var player: MediaPlayer? = null

    @JvmField
    var completionCallback: (() -> Unit)? = null

    fun setOnCompletionListener(callback: () -> Unit) {
        completionCallback = callback
    }

    /** Starts playing url as soon as it is prepared. */
    fun setUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        try {
            mediaPlayer.reset()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            if (url.startsWith("http") || url.startsWith("content:")) {
                mediaPlayer.setDataSource(appContext, android.net.Uri.parse(url))
            } else {
                mediaPlayer.setDataSource(url)
            }
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setOnCompletionListener { completionCallback?.invoke() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            completionCallback?.invoke()
        }
    }

    fun play(url: String?) = setUrl(url)

    fun pause() {
        val mediaPlayer = player ?: return
        try {
            if (mediaPlayer.isPlaying) mediaPlayer.pause()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
