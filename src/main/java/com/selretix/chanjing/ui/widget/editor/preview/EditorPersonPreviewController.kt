/*
 * Coordinates one person preview in the editor at a time, either an ExoPlayer for plain video
 * shown in a PlayerView or a NativeWebMAlphaPlayer for the alpha version, and reports progress
 * through the onStateChanged callback. Callers attach the player, listener, view and canvas
 * handle; release() tears all of them down in a fixed order and bumps a generation counter. Each
 * PrepareNormalListener captures the generation it was created for and drops any event once that
 * number has moved on, so callbacks from an old player cannot touch a newer session. Failures
 * always release first and only then report FAILED.
 */
package com.selretix.chanjing.ui.widget.editor.preview

import android.content.Context
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import com.selretix.chanjing.ui.widget.editor.PersonPreviewHandle
import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaPlayer
import okhttp3.OkHttpClient
import timber.log.Timber

internal class EditorPersonPreviewController(
    val context: Context,
    @JvmField val canvasManager: CanvasManager,
    val mediaSourceFactory: DefaultMediaSourceFactory,
    private val httpClient: OkHttpClient,
    private val onStateChanged: (PersonPreviewState) -> Unit
) {

    var player: ExoPlayer? = null
    private var listener: PrepareNormalListener? = null
    /**
     * Incremented by every release(); listeners compare their captured value against it to tell
     * current events from stale ones.
     */
    @JvmField var generation = 0
    var playerView: PlayerView? = null

    var alphaPlayer: NativeWebMAlphaPlayer? = null
    @JvmField var personPreviewHandle: PersonPreviewHandle? = null
    /**
     * Reset to 0 on every release().
     */
    private var position: Long = 0L

    /** The client the alpha (WebM) preview downloads its source with. */
    val okHttpClient: OkHttpClient get() = httpClient

    /** The preview session callbacks must belong to; every release() starts a new one. */
    val sessionId: Int get() = generation

    /** The canvas layer the plain-video preview renders into. */
    var handle: PersonPreviewHandle?
        get() = personPreviewHandle
        set(value) { personPreviewHandle = value }

    /** The listener of the plain-video preview player, removed again on release(). */
    var playerListener: PrepareNormalListener?
        get() = listener
        set(value) { listener = value }

    /** Drops whatever an earlier preview left, so a new session starts clean. */
    fun reset() = release()

    fun updateState(state: PersonPreviewState) = notifyState(state)

    /**
     * Logs the message, releases everything and then reports FAILED, via reportFailure.
     */
    fun fail(message: String) = reportFailure(this, message)

    /**
     * The alpha player's playing flag and playback job are changed while holding that player's own
     * monitor, so code locking the same object sees both change together; the ExoPlayer is only
     * paused, not released.
     */
    fun stopPlayback() {
        alphaPlayer?.let { p ->
            synchronized(p) {
                p.playing = false
                p.playbackJob?.cancel()
                p.playbackJob = null
            }
        }
        player?.pause()
    }

    fun release() {
        // Bumped first, so any callback fired during the teardown below is already treated as
        // stale by its listener.
        generation++

        alphaPlayer?.let { p ->
            if (p.released.compareAndSet(false, true)) {
                p.playing = false
                p.prepareJob?.cancel()
                p.playbackJob?.cancel()
                p.supervisorJob.cancel()
                // The player's own release is queued on its decoder executor instead of running on
                // the caller's thread.
                p.decoderExecutor.execute(p::release)
            }
        }
        alphaPlayer = null

        listener?.let { player?.removeListener(it) }
        listener = null

        // The view is unbound from the player before the player itself is released.
        playerView?.player = null
        playerView = null

        player?.release()
        player = null

        // 让 manager 不再持有我们
        personPreviewHandle?.let { h ->
            h.manager?.detachPersonPreview(h)
            h.manager = null
        }
        personPreviewHandle = null

        position = 0L
    }

    companion object {
        @JvmStatic
        fun seekWrapped(player: ExoPlayer, position: Long) {
            // A duration of 0, a negative one or C.TIME_UNSET counts as unknown, which turns off
            // wrapping.
            val duration = player.duration.takeIf { it > 0L && it != C.TIME_UNSET }
            val seekMs = if (duration != null) {
                val base = if (position < 0) 0L else position
                // Wraps into the clip. With a duration of 10000 ms, a position of 23500 seeks to
                // 3500, and -200 first clamps to 0.
                base % duration
            } else if (position < 0) 0L else position
            player.seekTo(seekMs)
        }

        @JvmStatic
        fun reportFailure(controller: EditorPersonPreviewController, message: String) {
            Timber.tag("EditorPersonPreview").e(null as Throwable?, message)
            // Release comes before FAILED, so observers see the failure only after every player
            // and handle is gone.
            controller.release()
            controller.notifyState(PersonPreviewState.FAILED)
        }
    }

    fun notifyState(state: PersonPreviewState) {
        // Forwards on the caller's thread, with no dedupe of repeated states.
        onStateChanged(state)
    }
}

/** Follows the plain-video preview player of one session ([expectedGeneration]) of [controller]. */
internal class PrepareNormalListener(
    private val expectedGeneration: Int,
    private val controller: EditorPersonPreviewController
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Events from a session that a later release() has already ended are ignored.
        if (expectedGeneration != controller.generation) return
        if (playbackState == Player.STATE_READY) {
            controller.notifyState(PersonPreviewState.READY)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (expectedGeneration != controller.generation) return
        Timber.tag("EditorPersonPreview").e(error, "Normal person preview playback failed")
        // release() also bumps the generation, so any further events from this listener are
        // dropped.
        controller.release()
        controller.notifyState(PersonPreviewState.FAILED)
    }

    override fun onRenderedFirstFrame() {
        if (expectedGeneration != controller.generation) return
        // Hides the element only while the manager still holds this exact handle (identity check),
        // so a late first frame cannot hide the element of a newer preview.
        controller.personPreviewHandle?.let { h ->
            // 只在还活着时处理
            h.manager?.takeIf { it.personPreviewHandle === h }?.hiddenPersonElement?.visibility = View.INVISIBLE
        }
    }
}
