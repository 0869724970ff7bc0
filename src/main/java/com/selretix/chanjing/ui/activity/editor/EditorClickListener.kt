/*
 * Routes one click to one of three editor actions chosen by the constructor's mode. Mode 0
 * rewrites the script of a ScriptEditorActivity, mode 1 stops recording and sends the recorded
 * audio for recognition, and any other value switches a VideoEditorActivity into full preview. The
 * preview path writes many activity fields directly: mode flags, resource states, the voice-player
 * listener, the progress job and the person controller. VideoEditorActivity.exitPreviewMode and
 * onDestroy undo those fields, so the setup here and those methods must stay in step. Playback
 * itself is left to refreshPreview, which only plays once no resource state is PREPARING or
 * FAILED.
 */
package com.selretix.chanjing.ui.activity.editor

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj
import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaPlayer
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController
import com.selretix.chanjing.ui.widget.editor.preview.PersonPreviewState
import com.selretix.chanjing.ui.widget.editor.preview.PrepareNormalListener
import com.selretix.chanjing.utils.extension.extractFileExtension
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import unnamed.AlphaPreviewCallback
import unnamed.MiscDispatchLambda

/**
 * Click handler shared by the script editor (rewrite, speech recognition) and the video editor (preview).
 */
class EditorClickListener(val activity: AppCompatActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The activity is cast according to mode. Modes 0 and 1 need a ScriptEditorActivity and
        // every other mode needs a VideoEditorActivity; a mismatch throws ClassCastException on
        // the first click.
        when (mode) {
            0 -> {
                val activity = activity as ScriptEditorActivity
                // Both analytics sinks record the click before the script is checked, so a click
                // with an empty script is counted too.
                MobclickAgent.onEvent(activity, "edit-rewriting")
                Report.instance.reportEvent(
                    DBAttributes("\u811a\u672c\u9875", "\u70b9\u51fb", "\u4e00\u952e\u6539\u5199", "", "")
                )
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when some view holds focus, because the window token
                // comes from that view.
                activity.currentFocus?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
                // The !! throws if the binding is not set yet. The text is copied before the
                // coroutine starts, so later edits do not change what is sent.
                val script = activity.binding!!.etScript.text?.toString()
                // Null and empty both lead to the toast. A script of only spaces is not empty and
                // is still sent.
                if (!script.isNullOrEmpty()) {
                    activity.showLoading("\u4e00\u952e\u6539\u5199\u4e2d")
                    // rewriteScript suspends, so it runs in the activity's lifecycle scope and is
                    // cancelled with it. Nothing on this path hides the loading indicator again.
                    activity.lifecycleScope.launch { activity.rewriteScript(script) }
                } else {
                    Toast.makeText(activity, "\u8bf7\u5148\u8f93\u5165\u6587\u6848", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val activity = activity as ScriptEditorActivity
                // Recording is stopped before recordFile is read, so the file is closed first.
                // With no file, no loading indicator is shown and nothing is uploaded.
                activity.stopRecording()
                val audioFile = activity.recordFile
                if (audioFile != null) {
                    activity.showLoading("\u8bc6\u522b\u4e2d...")
                    activity.uploadAudioAndRecognize(audioFile)
                }
            }
            else -> {
                val activity = activity as VideoEditorActivity
                // When canPreview is false the click does nothing at all.
                if (activity.viewModel.canPreview()) {
                    val canvasManager = activity.canvasManager
                    val player = activity.player
                    // A click while preview is already on does nothing; only exitPreviewMode
                    // clears isPreviewMode.
                    if (!activity.isPreviewMode) {
                        activity.isPreviewMode = true
                        // The scene starts as PREPARING, and renderUiState moves it to READY once
                        // the UI state reports no audio task generating. isPreviewPending makes
                        // refreshPreview start playback once, and only when all three resource
                        // states allow it.
                        activity.sceneResourceState = VideoEditorActivity.PreviewResourceState.PREPARING
                        activity.personResourceState = VideoEditorActivity.PreviewResourceState.IDLE
                        activity.isPreviewPending = true
                        activity.isPreviewPlaying = false
                        // Playback from editing is halted first, so the preview starts from
                        // stopped players.
                        activity.viewModel.audioPlayer?.pause()
                        activity.stopPlayback()
                        // The scene's voice is made for the preview; its player exists from here on.
                        activity.viewModel.prepareAudioPreview(activity)
                        // Deselecting comes first. Rendering the current UI state next lets the
                        // scene state become READY at once when no audio task is running.
                        canvasManager.setElementSelected(null)
                        activity.renderUiState(activity.viewModel.uiState.value)

                        // Switch the layout to full preview: only the back button and the enlarged preview remain
                        val binding = activity.binding
                        val topBar = binding.topBar
                        topBar.tvSaveStatus.visibility = View.GONE
                        topBar.btnPreview.visibility = View.GONE
                        topBar.btnGenerate.visibility = View.GONE
                        topBar.btnBack.visibility = View.VISIBLE
                        binding.panelControl.root.visibility = View.GONE
                        binding.scriptEditor.root.visibility = View.GONE
                        binding.bottomToolbar.root.visibility = View.GONE
                        // With height 0 the panel is sized by its constraints. It spans from the
                        // top bar to the bottom toolbar and takes 0.9 of the parent's height.
                        val layoutParams = binding.previewPanel.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = binding.topBar.root.id
                        layoutParams.bottomToTop = binding.bottomToolbar.root.id
                        layoutParams.height = 0
                        layoutParams.matchConstraintPercentHeight = 0.9f
                        // The layout params were changed in place, so a new layout pass has to be
                        // requested.
                        binding.previewPanel.requestLayout()
                        // The fullscreen button may be missing from the panel, hence the nullable
                        // lookup. Hiding and disabling it keeps it from being pressed during
                        // preview.
                        val previewButton: View? = activity.binding.previewPanel.findViewById<ImageButton>(R.id.btnFullscreen)
                        if (previewButton != null) {
                            previewButton.visibility = View.GONE
                            previewButton.isEnabled = false
                        }
                        // The label stays visible until updatePreviewControls finds every resource
                        // ready.
                        activity.binding.tvTirm.visibility = View.VISIBLE

                        val scene = activity.viewModel.scene
                        // The activity's player is reused for background music. Stopping it and
                        // clearing its items means a scene without music plays nothing through it.
                        player.stop()
                        player.clearMediaItems()
                        if (scene != null) {
                            val bgMusic = scene.bgMusic
                            if (bgMusic != null && bgMusic.url.isNotEmpty()) {
                                // The music loops for the whole preview. The stored volume is
                                // divided by 100, so a stored 60 gives a player volume of 0.6.
                                player.repeatMode = Player.REPEAT_MODE_ALL
                                player.volume = bgMusic.volume / 100.0f
                                player.setMediaItem(MediaItem.fromUri(bgMusic.url))
                                // With playWhenReady false, prepare only buffers; refreshPreview
                                // calls play later.
                                player.playWhenReady = false
                                player.prepare()
                            }
                        }

                        // A listener left from an earlier preview is removed first, so the voice
                        // player never carries two preview listeners.
                        activity.audioPlayerListener?.let { listener ->
                            activity.viewModel.audioPlayer?.removeListener(listener)
                        }
                        activity.audioPlayerListener = PreviewPlaybackListener(activity)
                        // checkNotNull cannot fail here, because the listener was assigned on the
                        // line before.
                        activity.viewModel.audioPlayer?.addListener(checkNotNull(activity.audioPlayerListener))

                        val bar = SeekBar(activity)
                        bar.id = View.generateViewId()
                        // The generated id is stored so exitPreviewMode can find this bar in the
                        // preview panel and remove it.
                        activity.progressBarId = bar.id
                        // The bar's progress runs from 0 to 1000.
                        bar.max = 1000
                        val mode = PorterDuff.Mode.SRC_IN
                        // SRC_IN tints both the track and the thumb plain white, whatever their
                        // own colours are.
                        bar.progressDrawable.setColorFilter(Color.WHITE, mode)
                        bar.thumb.setColorFilter(Color.WHITE, mode)
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.BOTTOM
                        // previewMargin is 16dp in pixels, applied to the bottom and both sides.
                        params.bottomMargin = activity.previewMargin()
                        params.marginStart = activity.previewMargin()
                        params.marginEnd = activity.previewMargin()
                        bar.layoutParams = params
                        bar.setOnSeekBarChangeListener(PreviewProgressListener(activity))
                        binding.previewPanel.addView(bar)
                        // Any earlier progress job is cancelled before a new one starts, so only
                        // one loop drives a bar. exitPreviewMode cancels this job.
                        activity.previewProgressJob?.cancel()
                        activity.previewProgressJob = activity.lifecycleScope.launch {
                            activity.runPreviewProgressLoop(bar)
                        }
                        // The canvas lock is set here and cleared by exitPreviewMode.
                        canvasManager.isLocked = true
                        // This call returns without playing while the scene is still PREPARING.
                        // Playback then waits for a later refreshPreview call.
                        activity.refreshPreview()

                        // The person preview is built only while preview mode is still on.
                        if (activity.isPreviewMode) {
                            // The listener needs the controller, and the controller needs the
                            // listener in its constructor. The Ref is therefore handed to the
                            // listener empty and filled right after construction.
                            val controllerRef = Ref.ObjectRef<EditorPersonPreviewController>()
                            val controller = EditorPersonPreviewController(
                                activity,
                                activity.canvasManager,
                                activity.mediaSourceFactory,
                                activity.okHttpClient,
                                PreviewStateListener(activity, controllerRef)
                            )
                            controllerRef.element = controller
                            activity.personPreviewController = controller
                            val personObj = activity.viewModel.scene?.personObj
                            // The controller is reset before any state is set on it.
                            controller.reset()
                            // A scene without a person needs no person video, so it is marked
                            // NOT_REQUIRED rather than failed.
                            if (personObj == null) {
                                controller.updateState(PersonPreviewState.NOT_REQUIRED)
                            } else {
                                // takeUnless turns a blank URL into null, so blank counts as
                                // missing.
                                val previewVideoUrl = personObj.previewVideoUrl.takeUnless { it.isBlank() }
                                if (previewVideoUrl == null) {
                                    // A missing URL is only an error when matting is on; otherwise
                                    // the person is shown without a preview video.
                                    if (personObj.videoMatting == true) {
                                        controller.fail("Missing transparent_video_url for matting preview")
                                    } else {
                                        controller.updateState(PersonPreviewState.NOT_REQUIRED)
                                    }
                                } else {
                                    controller.updateState(PersonPreviewState.PREPARING)
                                    // The session id is passed to every player callback together
                                    // with the controller.
                                    val sessionId = controller.sessionId
                                    val isMatting = personObj.videoMatting == true
                                    val previewCanvas = controller.canvasManager
                                    val context = controller.context
                                    // Plain video unless matting is on or an "author" person has a WebM source
                                    if (!isMatting && (personObj.personType != "author" ||
                                            !previewVideoUrl.extractFileExtension(false).equals("webm", ignoreCase = true))
                                    ) {
                                        // This branch is taken, for example, by a non-matting
                                        // "author" person with an .mp4 URL, or by any non-matting
                                        // non-author person even with a .webm URL. A non-matting
                                        // author with .webm, and every matting person, go to the
                                        // alpha player instead.
                                        val playerView = LayoutInflater.from(context)
                                            .inflate(R.layout.player_view, null) as PlayerView
                                        // FILL stretches the video over the whole layer. A shutter
                                        // colour of 0 is fully transparent, so the canvas shows
                                        // through before the first frame.
                                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                                        playerView.setShutterBackgroundColor(0)
                                        // A null handle means there is no layer to draw on. The
                                        // controller then fails and no player is built.
                                        val handle = previewCanvas.attachPersonPreview(playerView)
                                        if (handle == null) {
                                            controller.fail("Digital human preview layer is unavailable")
                                        } else {
                                            // The handle and view are stored on the controller
                                            // before the player exists.
                                            controller.handle = handle
                                            controller.playerView = playerView
                                            // Decoder fallback lets ExoPlayer try another decoder
                                            // when the first one fails to initialise. EXACT makes
                                            // seeks land on the requested position rather than a
                                            // nearby sync frame.
                                            val exoPlayer = ExoPlayer.Builder(
                                                context,
                                                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
                                            )
                                                .setMediaSourceFactory(controller.mediaSourceFactory)
                                                .setSeekParameters(SeekParameters.EXACT)
                                                .build()
                                            // The person video is muted, so only the voice and
                                            // music players are heard. It loops one item and only
                                            // buffers until it is told to play.
                                            exoPlayer.volume = 0.0f
                                            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                                            exoPlayer.playWhenReady = false
                                            // The player and listener are stored on the controller
                                            // before prepare, so they are in place before any
                                            // callback from preparing arrives.
                                            val listener = PrepareNormalListener(sessionId, controller)
                                            controller.player = exoPlayer
                                            controller.playerListener = listener
                                            exoPlayer.addListener(listener)
                                            playerView.player = exoPlayer
                                            exoPlayer.setMediaItem(MediaItem.fromUri(previewVideoUrl))
                                            exoPlayer.prepare()
                                        }
                                    } else {
                                        // The alpha player needs the output size of the person
                                        // layer; without a target the preview fails instead.
                                        val target = previewCanvas.personPreviewTarget
                                        if (target == null) {
                                            controller.fail("Digital human display size is unavailable")
                                        } else {
                                            val readyCallback = AlphaPreviewCallback(sessionId, controller)
                                            // Errors are passed on through a MiscDispatchLambda
                                            // that carries the same session id and controller.
                                            val errorCallback: (String) -> Unit = { message -> MiscDispatchLambda(sessionId, controller, 3).invoke(message) }
                                            val okHttpClient = controller.okHttpClient
                                            val alphaPlayer = NativeWebMAlphaPlayer(
                                                context,
                                                okHttpClient,
                                                readyCallback,
                                                errorCallback
                                            )
                                            controller.alphaPlayer = alphaPlayer
                                            // Readiness and errors come back through the two
                                            // callbacks given above.
                                            alphaPlayer.prepare(target.outputWidth, target.outputHeight, previewVideoUrl)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
