/*
 * Wraps one lazily created ExoPlayer shown in the layout's PlayerView, with the built-in
 * controller off and a single play/pause image as the only control. initPlayer must run before
 * playback; setVideoPath calls it, sets the uri and prepares it, and a listener attached at
 * creation receives the player's events. The public flags isReady, playWhenReady and
 * isPausedByUser are combined by setAutoPlay to decide whether to start, and videoWidth and
 * videoHeight drive onMeasure. releasePlayer drops the player, and a later setVideoPath builds a
 * new one.
 */
package com.selretix.chanjing.ui.clone.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.LayoutVideoPlayerBinding

/** Video view of the clone screens: an ExoPlayer in a rounded PlayerView with a play/pause button. */
class CloneVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ScaleMode { FIT, CROP }

    val binding: LayoutVideoPlayerBinding =
        LayoutVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until initPlayer and again after releasePlayer; every use goes through ?. so calls
     * without a player do nothing.
     */
    var player: ExoPlayer? = null
        private set

    /** The player that a recoverable error prepares again. */
    val fallbackPlayer: ExoPlayer?
        get() = player

    var videoUri: Uri? = null
        private set

    var isReady = false
    var playWhenReady = false
    var isPausedByUser = false
    var videoWidth = 0
    var videoHeight = 0

    /** In display mode the play/pause button stays hidden and taps do nothing. */
    private var displayMode = false

    var isLooping = false
        /**
         * The JVM name avoids a clash with setLooping(Boolean), which has the same signature; a
         * change also reaches an existing player, and initPlayer applies it to a new one.
         */
        @JvmName("setLoopingValue") set(value) {
            field = value
            player?.repeatMode = if (value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }

    var scaleMode = ScaleMode.FIT
        @JvmName("setScaleModeValue") set(value) {
            field = value
            // CROP zooms to fill the view and may cut edges; FIT shows the whole frame.
            binding.videoView.resizeMode = if (value == ScaleMode.CROP) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }

    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    init {
        // Children are clipped to the outline that CloneVideoPlayerOutlineProvider supplies.
        outlineProvider = CloneVideoPlayerOutlineProvider(this)
        clipToOutline = true
        binding.videoView.useController = false
        binding.ivPlayPause.setOnClickListener {
            if (displayMode) return@setOnClickListener
            // A tap while playing counts as a user pause; a tap to play clears that flag so
            // setAutoPlay may start playback later.
            if (player?.isPlaying == true) pausePlayback() else {
                isPausedByUser = false
                startPlayback()
            }
        }
    }

    fun initPlayer() {
        // A second call keeps the existing player and does not attach a second listener.
        if (player != null) return
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.addListener(CloneVideoPlayerListener(this, exoPlayer))
        exoPlayer.repeatMode = if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        binding.videoView.player = exoPlayer
        player = exoPlayer
    }

    fun prepare() = initPlayer()

    fun setVideoPath(path: String) {
        initPlayer()
        val uri = Uri.parse(path)
        videoUri = uri
        player?.run {
            setMediaItem(MediaItem.fromUri(uri))
            // This is the ExoPlayer's prepare, not this view's prepare(), because run makes the
            // player the receiver.
            prepare()
        }
    }

    fun setLooping(looping: Boolean) {
        isLooping = looping
    }

    fun setScaleMode(mode: ScaleMode) {
        scaleMode = mode
    }

    fun setAutoPlay(autoPlay: Boolean) {
        playWhenReady = autoPlay
        // Auto-play starts at once only when the player is ready and the user has not paused; with
        // autoPlay true otherwise, only playWhenReady is stored.
        if (autoPlay && isReady && !isPausedByUser) {
            startPlayback()
        } else if (!autoPlay) {
            player?.pause()
            showPlayButton()
        }
    }

    fun setDisplayMode(display: Boolean) {
        displayMode = display
        if (display) binding.ivPlayPause.visibility = View.GONE
    }

    fun startPlayback() {
        player?.play()
        binding.ivPlayPause.visibility = View.GONE
    }

    fun pausePlayback() {
        // Setting isPausedByUser stops setAutoPlay(true) from restarting playback.
        isPausedByUser = true
        player?.pause()
        showPlayButton()
    }

    fun pause() = pausePlayback()

    fun resetProgress() {
        // Only marks the player as not ready and shows the button; the playback position is not
        // changed.
        isReady = false
        showPlayButton()
    }

    fun releasePlayer() {
        // After release the player cannot be reused, so the field and the PlayerView's reference
        // are both cleared.
        player?.release()
        player = null
        binding.videoView.player = null
        isReady = false
    }

    fun release() = releasePlayer()

    private fun showPlayButton() {
        // In display mode the button stays hidden whatever the playback state.
        if (displayMode) return
        binding.ivPlayPause.setImageResource(R.drawable.icon_clone_play)
        binding.ivPlayPause.visibility = View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once the video size is known, a view without an exact height takes the video's aspect ratio.
        if (videoWidth > 0 && videoHeight > 0 &&
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
            MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        ) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer math: a view 1080 wide showing a 720×1280 video gets a height of 1080 × 1280
            // / 720 = 1920.
            val height = width * videoHeight / videoWidth
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
