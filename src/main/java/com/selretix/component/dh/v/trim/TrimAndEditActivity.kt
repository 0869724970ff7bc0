/*
 * Hosts a video preview that shows either a beauty panel or, in trim mode, a timeline where the
 * user picks a crop range while a cursor tracks playback. onCreate reads the range and mode from
 * the extras written by createIntent, sizes the preview card once to fit the screen, and wires up
 * the timeline listener. Timeline callbacks update the shared fields minCropPosition,
 * maxCropPosition, timeRange, cursorPosition and currentPositionUs, which seekTo,
 * prepareCursorAnimation and TrimPlayerListener then read. The cursor view is moved by two
 * ObjectAnimators on its left margin: cursorAnimator sweeps it across the range during playback,
 * and moveAnimator jumps it to a fixed spot. Each cancels the other before it starts.
 */
package com.selretix.component.dh.v.trim

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ActivityVideoTrimAndEditBinding
import com.selretix.component.dh.utils.SlideAnimator
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.selretix.component.dh.v.utils.VideoThumbnailGenerator
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.widget.trim.data.TimeRange
import com.selretix.widget.trim2.VideoTimelineView
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.dorratro.labcv.core.imgsrc.video.ExoVideoSourceImpl
import com.dorratro.labcv.core.imgsrc.video.SimplePlayer
import dagger.hilt.android.AndroidEntryPoint
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import unnamed.TrimActivityClickListener
import unnamed.TrimSetupRunnable
import unnamed.fileExists

@AndroidEntryPoint
class TrimAndEditActivity : Hilt_TrimAndEditActivity<ActivityVideoTrimAndEditBinding>(),
    SimplePlayer.IAudioDataListener {
    /**
     * Fetched from the Koin container when the activity is constructed rather than injected by
     * Hilt; TrimPlayerListener reads this same property for its position polling.
     */
    val exoPlayer: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    var isTrimMode = false

    /** Set once the trim player has its listener and starts playing. */
    var isPlayerSetUp = false
    /**
     * Playback position in microseconds. seekTo, onCursorMoved and the listener's polling write
     * it, and it is read back when a cursor drag finishes.
     */
    var currentPositionUs = 0L
    /**
     * Pixel positions of the left and right crop handles as reported by the timeline; they bound
     * cursor moves and give the start and end values of the cursor animation.
     */
    var minCropPosition = 0f
    var maxCropPosition = 0f
    /**
     * Selected range in microseconds. onCreate always sets it before any callback is wired, and
     * the !! reads elsewhere depend on that.
     */
    var timeRange: TimeRange? = null
    var cursorPosition = 0f
    /**
     * Time in microseconds from the cursor to the range end; it becomes the cursor animation
     * length after a cursor drag.
     */
    var cursorTimeUs = 0L
    var playbackJob: Job? = null
    var isCursorEnabled = false
    var moveAnimator: ObjectAnimator? = null
    var cursorAnimator: ObjectAnimator? = null

    /**
     * Forwards a raw touch to the first of cancel, save, play button and preview card that
     * contains it, checked in that order, so where views overlap the earlier one wins.
     */
    override fun onBeautyTouch(event: MotionEvent) {
        if (isPointInView(viewBinding.tvCancel, event)) {
            viewBinding.tvCancel.performClick()
            return
        }
        if (isPointInView(viewBinding.tvSave, event)) {
            viewBinding.tvSave.performClick()
            return
        }
        if (isPointInView(viewBinding.btnPlayStatus, event)) {
            viewBinding.btnPlayStatus.performClick()
            return
        }
        if (isPointInView(viewBinding.cardView, event)) {
            viewBinding.cardView.performClick()
        }
    }

    /**
     * Compares screen-absolute raw coordinates with the view's on-screen bounds. Both edges count
     * as inside, so a point exactly on the right or bottom border is a hit.
     */
    fun isPointInView(view: View, event: MotionEvent): Boolean {
        val viewLoc = IntArray(2)
        view.getLocationOnScreen(viewLoc)
        val viewX = viewLoc[0]
        val viewY = viewLoc[1]
        val rawX = event.rawX
        val rawY = event.rawY
        return rawX >= viewX && rawX <= (viewX + view.width) && rawY >= viewY && rawY <= (viewY + view.height)
    }

    fun startPlayback() {
        viewBinding.btnPlayStatus.setImageResource(R.drawable.icon_pause)
        exoPlayer.play()
        cursorAnimator?.resume()
        SlideAnimator.fadeOut(viewBinding.btnPlayStatus)
    }

    fun pausePlayback() {
        viewBinding.btnPlayStatus.setImageResource(R.drawable.icon_play)
        exoPlayer.pause()
        cursorAnimator?.pause()
        SlideAnimator.fadeIn(viewBinding.btnPlayStatus)
    }

    /**
     * Converts microseconds to the player's milliseconds, e.g. 2,500,000 µs to 2500 ms, and always
     * resumes playback. With smooth set, the cursor restarts from the left crop edge rather than
     * from positionUs and sweeps the whole range; for a range from 2 s to 7 s that is a 5000 ms
     * animation.
     */
    fun seekTo(positionUs: Long, smooth: Boolean) {
        currentPositionUs = positionUs
        val timeMs = currentPositionUs / 1000
        exoPlayer.seekTo(timeMs)
        SlideAnimator.fadeOut(viewBinding.btnPlayStatus)
        exoPlayer.play()

        if (smooth) {
            prepareCursorAnimation(minCropPosition.toInt(), timeRange!!.durationUs)
            cursorAnimator?.start()
        }
    }

    /**
     * Cancels and drops both animators, then builds a new cursorAnimator without starting it, so
     * callers must call start themselves.
     */
    fun prepareCursorAnimation(startX: Int, durationUs: Long) {
        moveAnimator?.cancel()
        moveAnimator = null

        cursorAnimator?.cancel()
        cursorAnimator = null

        // Slides the cursor from startX to the right crop edge over the remaining play time
        cursorAnimator = ObjectAnimator.ofInt(
            MarginLayoutParamsWrapper(viewBinding.ivCursor),
            LEFT_MARGIN,
            startX,
            maxCropPosition.toInt()
        ).apply {
            duration = durationUs / 1000
        }
    }

    fun moveCursorTo(position: Int) {
        moveAnimator?.cancel()
        cursorAnimator?.cancel()

        // A 1 ms animation from position to position sets the margin at once, through the same
        // wrapper the sweep uses.
        moveAnimator = ObjectAnimator.ofInt(
            MarginLayoutParamsWrapper(viewBinding.ivCursor),
            LEFT_MARGIN,
            position,
            position
        ).apply {
            duration = 1
        }

        moveAnimator?.start()
    }

    fun updateSplitRangeText(text: String) {
        // Keep the "nothing selected" hint while the range is still the 15 s default
        if (viewBinding.tvSplitRange.text == getString(R.string.no_selected_duration) && text == formatSelectedDuration(
                15000000L
            )
        ) return
        viewBinding.tvSplitRange.text = text
    }

    override fun createViewBinding(): ActivityVideoTrimAndEditBinding {
        return ActivityVideoTrimAndEditBinding.inflate(layoutInflater)
    }

    fun onCloseRequested() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class finishes without a media source, and mediaSourceConfig is then unset.
        if (isFinishing) return

        isTrimMode = intent.getBooleanExtra("IS_TRIM_MODE", false)
        val startTime = intent.getLongExtra("EXTRA_START_TIME_US", -1)
        val endTime = intent.getLongExtra("EXTRA_END_TIME_US", -1)
        val isFlap = intent.getBooleanExtra("extra_is_flap", false)
        val isPortrait = intent.getBooleanExtra("extra_is_portrait", false)
        isVideoSource = isFlap

        // The range from the extras is used only if both ends were given and end exceeds start.
        // For example, start 1,000,000 with end 500,000 falls back to the whole clip, from 0 to
        // durationUs.
        timeRange = if (startTime != -1L && endTime != -1L && endTime > startTime) {
            TimeRange.create(startTime, endTime)
        } else {
            TimeRange.create(0, mediaSourceConfig!!.durationUs)
        }

        viewBinding.cardView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val screenWidth = resources.displayMetrics.widthPixels
                    val screenHeight = resources.displayMetrics.heightPixels
                    val padding = 20.dpToPx() * 2
                    val targetWidth = screenWidth - padding
                    val targetHeight = screenHeight - 400.dpToPx()
                    // Example: for a 1000 by 1600 px target and a 16:9 video, 0.625 is not above
                    // 1.778, so the width fills and the card becomes 1000 by 562.
                    val videoRatio =
                        mediaSourceConfig!!.requestWidth / mediaSourceConfig!!.requestHeight.toFloat()
                    // Fit the video into the available area while keeping its aspect ratio
                    val (width, height) = if (targetWidth / targetHeight.toFloat() > videoRatio) {
                        Pair((targetHeight * videoRatio).toInt(), targetHeight)
                    } else {
                        Pair(targetWidth, (targetWidth / videoRatio).toInt())
                    }
                    val cardParams =
                        viewBinding.cardView.layoutParams as ConstraintLayout.LayoutParams
                    cardParams.width = width
                    cardParams.height = height
                    viewBinding.cardView.layoutParams = cardParams


                    val glLayoutParams = viewBinding.glview.layoutParams
                    glLayoutParams.width = width
                    glLayoutParams.height = height
                    viewBinding.glview.layoutParams = glLayoutParams

                    // The GL view takes the card's outline and clips to it, so its drawing follows
                    // the card's shape.
                    viewBinding.glview.clipToOutline = true
                    viewBinding.glview.outlineProvider = viewBinding.cardView.outlineProvider

                    // Removing the listener makes the sizing run once, on the first layout pass.
                    viewBinding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        viewBinding.tvCancel.setOnClickListener(TrimActivityClickListener(this, 0))
        viewBinding.tvSave.setOnClickListener(TrimActivityClickListener(this, 1))
        viewBinding.trimViewGroup.isVisible = isTrimMode
        if (isTrimMode) {
            // Thumbnail generation runs on the IO dispatcher. The timeline gets a thumbnail only
            // when the result succeeded and names a file that exists.
            lifecycleScope.launch(Dispatchers.IO) {
                val path = VideoThumbnailGenerator.autoGenerate(
                    this@TrimAndEditActivity,
                    mediaSourceConfig!!.media
                )
                if (path.isSuccess && path.getOrDefault("").fileExists) {
                    viewBinding.videoTimelineView.setThumbnail(path.getOrDefault(""))
                }
            }

            viewBinding.videoTimelineView.listener = object :
                VideoTimelineView.OnCropRangeChangedListener {
                override fun onCropRangeChanged(
                    leftPosition: Float,
                    rightPosition: Float,
                    leftTimeUs: Long,
                    rightTimeUs: Long
                ) {
                    // Handle pixels and range times are updated together so the cursor math in
                    // onCursorMoved sees matching values; the cursor then jumps to the new left
                    // edge.
                    minCropPosition = leftPosition
                    maxCropPosition = rightPosition

                    timeRange!!.setBegin(leftTimeUs)
                    timeRange!!.setEnd(rightTimeUs)

                    viewBinding.tvCursor.text = formatElapsedTime(timeRange!!.begin())
                    updateSplitRangeText(formatSelectedDuration(timeRange!!.durationUs))
                    moveCursorTo(minCropPosition.toInt())
                }

                override fun onCropRangeReset() {
                    updateSplitRangeText(getString(R.string.no_selected_duration))
                }

                override fun onCropStarted(initialPosition: Float) {
                    Timber.d("裁剪控件初始化成功，开始播放")
                    moveCursorTo(initialPosition.toInt())
                    // Once the timeline reports it is ready, playback starts from the range begin
                    // with the full cursor sweep.
                    seekTo(timeRange!!.begin(), true)
                }

                override fun onMoveFinished(moveMode: VideoTimelineView.MoveMode) {
                    // Every drag end is ignored until isCursorEnabled is true. Moving a handle
                    // restarts from the range begin and writes the duration text directly,
                    // bypassing the hint check in updateSplitRangeText.
                    if (isCursorEnabled.not()) return

                    when (moveMode) {
                        VideoTimelineView.MoveMode.LEFT,
                        VideoTimelineView.MoveMode.RIGHT -> {
                            seekTo(timeRange!!.begin(), true)
                            viewBinding.tvSplitRange.text =
                                formatSelectedDuration(timeRange!!.durationUs)
                        }

                        // After a cursor drag, playback resumes at the position computed in
                        // onCursorMoved, and the cursor sweeps from its current pixel to the right
                        // edge over cursorTimeUs.
                        VideoTimelineView.MoveMode.CURSOR -> {
                            seekTo(currentPositionUs, false)
                            prepareCursorAnimation(
                                cursorPosition.toInt(),
                                cursorTimeUs
                            )
                            cursorAnimator?.start()
                        }

                        else -> {
                        }
                    }
                }

                override fun onCursorMoved(position: Float) {
                    // Positions outside the crop handles are dropped, which also keeps the ratio
                    // below between 0 and 1.
                    if (position < minCropPosition || position > maxCropPosition) return

                    cursorPosition = position

                    moveCursorTo(cursorPosition.toInt())

                    // Share of the crop range that lies right of the cursor
                    val ratio = (maxCropPosition - cursorPosition) /
                            (maxCropPosition - minCropPosition)

                    // Example: with handles at 100 and 600 px and the cursor at 350, the ratio is
                    // 0.5. For a 4,000,000 µs range ending at 6,000,000 µs, cursorTimeUs is
                    // 2,000,000 and currentPositionUs is 4,000,000.
                    cursorTimeUs = (timeRange!!.durationUs * ratio).toLong()


                    currentPositionUs = timeRange!!.end() - cursorTimeUs

                    viewBinding.tvCursor.text = formatElapsedTime(currentPositionUs)
                }

                override fun onPauseRequested() {
                    pausePlayback()
                }
            }
        } else {
            // Outside trim mode the beauty panel is shown instead of the timeline, if
            // beautyFragment is set.
            beautyFragment?.show(supportFragmentManager, "BeautyFragment")
        }

        viewBinding.btnPlayStatus.setOnClickListener(TrimActivityClickListener(this, 2))

        viewBinding.cardView.setOnClickListener(TrimActivityClickListener(this, 3))
    }

    override fun isNotCharacterSetup(): Boolean = false

    override fun onPause() {
        super.onPause()
        // Stopping and detaching the surface on every pause releases the shared player from this
        // screen's GL view.
        exoPlayer.stop()
        exoPlayer.clearVideoSurface()
    }

    override fun onNoAudioTrack() {
    }

    override fun onAudioBuffer(buffer: ByteBuffer?, bufferInfo: MediaCodec.BufferInfo?) {
    }

    override fun onAudioFormat(mediaFormat: MediaFormat?) {
    }

    override fun invalidate() {
    }

    override fun createVideoMediaSourceProvider() {
        // Only video sources get a provider; any other type leaves mediaSourceProvider untouched.
        // The provider replays automatically when playback reaches the end.
        when (mediaSourceConfig!!.type) {
            MediaSourceType.TYPE_VIDEO -> {
                mediaSourceProvider = ExoVideoSourceImpl(
                    viewBinding.glview,
                    object : SimplePlayer.IPlayStateListener {
                        override fun onFrameRate(frameRate: Int) {
                        }

                        override fun onPlayCompleted() {
                        }

                        override fun onVideoSize(width: Int, height: Int, rotation: Int) {
                        }

                    }, this@TrimAndEditActivity
                ).apply {
                    setSimplerAutoReplay(true)
                }
            }

            else -> {
            }
        }
    }

    override fun onVideoSurfaceReady() {
        // The setup work is queued onto the GL thread of glSurfaceView instead of running on the
        // calling thread.
        glSurfaceView?.queueEvent(TrimSetupRunnable(this, 0))
    }

    companion object {
        /**
         * Writes the extra keys that onCreate reads, with isDigitalHuman stored under the portrait
         * key. The beauty argument allows adjustment only when both allowAdjustBeauty and
         * isTrimMode are true. The defaults of -1 mean no range, which onCreate turns into the
         * whole clip.
         */
        fun createIntent(
            context: Context,
            extGlObj: MediaSourceConfig,
            isTrimMode: Boolean = false,
            startPosition: Long = -1L,
            endPosition: Long = -1L,
            allowAdjustBeauty: Boolean = true,
            isFlap: Boolean = false,
            isDigitalHuman: Boolean = false,
            isRotate270: Boolean = false,
        ): Intent {
            return Intent(context, TrimAndEditActivity::class.java).apply {
                putExtra("EXTRA_MEDIA_SOURCE", extGlObj)
                putExtra("IS_TRIM_MODE", isTrimMode)
                putExtra("EXTRA_START_TIME_US", startPosition)
                putExtra("EXTRA_END_TIME_US", endPosition)
                putExtra("extra_is_flap", isFlap)
                putExtra("extra_is_portrait", isDigitalHuman)
                putExtra("extra_is_roate_270", isRotate270)
                putExtra(
                    "mavericks:arg",
                    BeautyArgument(allowAdjustBeauty && isTrimMode)
                )
            }
        }
    }
}
