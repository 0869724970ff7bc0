/*
 * Listens to ExoPlayer analytics callbacks and turns each handled event into one short text line
 * passed to trace. The handled events are errors, surface size, dropped frames, playback and
 * play-when-ready state, decoder setup and release, the first rendered frame and codec errors.
 * Callbacks not overridden keep AnalyticsListener's default empty bodies. close writes a detach
 * line and then unregisters this listener from the player it was built with.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener

class PreviewPlaybackDiagnostics(
    private val player: ExoPlayer,
    private val lifecycleState: () -> String,
) : AnalyticsListener {

    /**
     * Traces first, so the detach line is written before callbacks stop.
     */
    fun close() {
        trace("detach-diagnostics")
        player.removeAnalyticsListener(this)
    }

    /**
     * The cause class name prints as null when the error has no cause.
     */
    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException,
    ) = trace("error:${error.errorCodeName} cause:${error.cause?.javaClass?.simpleName}")

    override fun onSurfaceSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
    ) = trace("surface-size:${width}x$height")

    /**
     * droppedFrames counts frames dropped since the previous report, over elapsedMs milliseconds.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long,
    ) = trace("dropped:$droppedFrames elapsedMs:$elapsedMs")

    /**
     * The state is the raw Player state integer, from 1 (idle) to 4 (ended).
     */
    override fun onPlaybackStateChanged(
        eventTime: AnalyticsListener.EventTime,
        state: Int,
    ) = trace("state:$state")

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) = trace("playWhenReady:$playWhenReady reason:$reason")

    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean,
    ) = trace("playing:$isPlaying")

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) = trace("decoder:$decoderName initMs:$initializationDurationMs")

    override fun onVideoDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
    ) = trace("decoder-released:$decoderName")

    /**
     * The output is logged as its identity hash in hex, so lines can show whether frames went to
     * the same surface object.
     */
    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long,
    ) = trace("first-frame output:${System.identityHashCode(output).toString(16)} renderTime:$renderTimeMs")

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception,
    ) = trace("codec-error:${videoCodecError.javaClass.simpleName}")

    // Diagnostics sink; intentionally a no-op.
    fun trace(event: String) {}
}
