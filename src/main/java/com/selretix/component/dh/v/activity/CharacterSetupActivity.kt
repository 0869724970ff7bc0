/*
 * Runs the screen where the user confirms the avatar video and the voice for a digital human
 * before going on to authorization. The base effect activity supplies the media source and its
 * callbacks. Once the video surface is ready, playback runs through an ExoPlayer shared via Koin,
 * while a coroutine checks the source for an audio track and for voice length in parallel and
 * keeps the result. The first rendered frame turns that result into voiceCheckState and, when
 * needed, a warning dialog. voiceCheckPending and isPlayPending hold a check or play request that
 * came in before detection finished. The voice list, the denoise switch and the step buttons all
 * write into videoInfo, which is passed on in the next Intent.
 */
package com.selretix.component.dh.v.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ActivityCharacterBinding
import com.selretix.component.dh.entity.LocalVideoInfoEntity
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.popup.PermissionExplainPopupWindow
import com.selretix.component.dh.v.dialog.MessageCenterDialog
import com.selretix.component.dh.service.DhAudioDialogService
import com.selretix.component.dh.utils.SlideAnimator
import com.selretix.component.dh.utils.audio.AudioAnalysisUtil
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil
import com.selretix.component.dh.utils.avatar_create_shoot_click_start
import com.selretix.component.dh.utils.media.audio.AudioPlayerHelper
import com.selretix.component.dh.v.adapter.VoiceAdapter
import com.selretix.component.dh.v.dialog.CheckVideoHasVoiceDialog
import com.selretix.component.dh.v.opengl.BaseEffectActivity
import com.selretix.component.dh.vm.CharacterSetupViewModel
import com.selretix.component.dh.vm.DhDialogChooseVoiceFragmentViewModel
import com.selretix.lib_base.util.WindowInsetsHelper
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.v2.CenterLoadingDialog
import com.selretix.lib_utils.ext.setEnabledWithForeground
import com.selretix.lib_utils.ext.setOnPressClick
import unnamed.CharacterSetupAction
import com.selretix.lib_utils.ext.setOnClickAction
import com.selretix.widget.decoration.ColoredGridDivider
import com.selretix.widget.trim.data.TimeRange
import com.dorratro.labcv.core.config.MediaSourceType
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.dorratro.labcv.core.imgsrc.video.ExoVideoSourceImpl
import com.dorratro.labcv.core.imgsrc.video.SimplePlayer
import com.dorratro.labcv.core.license.EffectLicenseHelper
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.File
import java.nio.ByteBuffer

class CharacterSetupActivity : BaseEffectActivity<ActivityCharacterBinding>(), MavericksView,
    SimplePlayer.IAudioDataListener {
    /**
     * Holds the two fixed options posted in onCreate: position 0 is automatic cloning and position
     * 1 is choosing an existing voice.
     */
    internal val voiceAdapter by lazy {
        VoiceAdapter()
    }

    /**
     * Set when the source has no audio track. While it is set the play button stays hidden,
     * checkVoiceDetection always fails with the detection tip, and the next-step button does
     * nothing.
     */
    internal var skipVoiceCheck: Boolean = false

    /**
     * Created fresh in onCreate and filled in by the controls on this screen. It is the object
     * sent to the next screen under "current_video_info_model".
     */
    @JvmField
    internal var videoInfo: LocalVideoInfoEntity? = null

    /**
     * Created in onCreate with a completion listener that pauses the video. Its inner player is
     * released and cleared in onDestroy.
     */
    internal var audioPlayer: AudioPlayerHelper? = null
    var permissionPopup: PermissionExplainPopupWindow? = null

    /** Tells of a refused permission and leads to the settings (RequestPermissionCallback). */
    val dialog by lazy { MessageCenterDialog() }
    /**
     * Gates the beauty button and the work done in onResume. It is set by the view setup in
     * onCreate and again in renderState.
     */
    var startPlaying = false
    /**
     * Status bar height plus 44 dp in pixels. onCreate gives the title bar this height with top
     * padding equal to the status bar, so its content sits below the status bar.
     */
    private val titleBarHeight by lazy {
        ImmersionBar.getStatusBarHeight(this) + 44.dpToPx()
    }
    private val characterViewModel: CharacterSetupViewModel by viewModel()

    internal val chooseVoiceViewModel: DhDialogChooseVoiceFragmentViewModel by viewModel()

    /**
     * Both are fetched from Koin when the activity object is constructed, before onCreate runs.
     */
    private val audioDialogService: DhAudioDialogService =
        KoinJavaComponent.get(DhAudioDialogService::class.java)
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    /**
     * 检查声音相关dialog
     */
    private val checkVoiceDialogLazy by lazy {
        CheckVideoHasVoiceDialog()
    }

    /**
     * 视频声音检测状态：检测到人声为 CHECK_STATE_SUCCESSFUL，
     * 无声、人声过短或跳过检测时为 CHECK_STATE_FAILED
     */
    var voiceCheckState = CHECK_STATE_NONE

    var isAudioEnabled: Boolean? = false
    val loadingDialog: CenterLoadingDialog by lazy {
        CenterLoadingDialog(this)
    }

    /**
     * Spans from 0 to the source duration in microseconds. It is set in onCreate and again when
     * the video provider is created.
     */
    var trimRange: TimeRange? = null

    /// 首次参数
    internal var isFirstResume = true

    private var sourcePath: String? = null

    /**
     * Requested together. The title and description arrays below are parallel by index: index 0 is
     * camera and microphone, index 1 is storage.
     */
    internal val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )

    val permissionTitles = arrayOf(
        "相机或麦克风权限被拒绝",
        "存储权限被拒绝"
    )

    val permissionDes = arrayOf(
        "您已拒绝了相机或麦克风权限,请前往设置中打开权限",
        "您已拒绝了存储权限，请前往设置中打开权限"
    )

    internal val permissionExplainTitles = arrayOf(
        "相机和麦克风权限使用说明",
        "存储权限使用说明"
    )

    internal val permissionExplainDescs = arrayOf(
        "用于录制视频制作数字人",
        "用于上传视频文件制作数字人"
    )

    /**
     * Read from the "sourceMode" extra in onCreate. The value 5 changes the loading flow there and
     * can skip detection in detectVoice.
     */
    var sourceMode: Int = DEFAULT_MODE
    /**
     * Set by the play button. If detection is still running, startPlayVideo calls startPlayback
     * again once detection returns.
     */
    var isPlayPending = false

    /**
     * 人声检测结果
     */
    var ffmpegVoiceResult: AudioAnalysisUtil.VoiceDetectionResult? = null

    /**
     * Set when checkVoiceDetection ran before any detection result existed, so startPlayVideo
     * reruns the check afterwards.
     */
    private var voiceCheckPending = false

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the activity is started. RESULT_OK from the next screen also closes this one; any other
     * result goes to CharacterSetupResultCallback.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            CharacterSetupResultCallback(this).onActivityResult(it)
        }
    }

    /**
     * 视频限制讲话的最长时间  3分钟
     */
    private val maxVideoDurationMs = 180000L

    /**
     * 音频限制讲话的最长时间 5分钟
     */
    internal val maxAudioDurationMs = 300000L

    /**
     * 人声检测的最长时间 3分钟
     */
    private val voiceDetectTimeoutMs = 180000L
    /**
     * Player listeners are attached only after the base class reports the source as ready.
     */
    override fun onSourceReady() {
        observeData()
    }

    /**
     * Fires once the GL surface exists; both detection and the pending-request replay start from
     * here.
     */
    override fun onVideoSurfaceReady() {
        startPlayVideo()
    }

    /**
     * Reported by the base class for a source without an audio track; the flag's effects are
     * listed at skipVoiceCheck.
     */
    override fun onNoAudioTrack() {
        skipVoiceCheck = true
    }

    override fun createVideoMediaSourceProvider() {
        // Size, frame rate and end of play come from the injected ExoPlayer's own listener
        // (observeData), so these reports are not used.
        val listener = object : SimplePlayer.IPlayStateListener {
            override fun onVideoSize(width: Int, height: Int, rotate: Int) {
            }

            override fun onFrameRate(frameRate: Int) {
            }

            override fun onPlayCompleted() {
            }
        }
        // Only video sources get a provider. Auto replay loops the clip, and the Koin player is
        // reused rather than a new one being built.
        if (mediaSourceConfig.type == MediaSourceType.TYPE_VIDEO) {
            // 初始化视频媒体源提供者
            trimRange = TimeRange.create(0, mediaSourceConfig.durationUs)
            mediaSourceProvider = ExoVideoSourceImpl(viewBinding.glview, listener, this)
                .apply {
                    setSimplerAutoReplay(true)
                    setExoPlayer(player)
                }
        }
    }

    private var playerEventListener: Player.Listener? = null

    /**
     * Adds one listener to the shared player and keeps it in the field so onDestroy can remove it.
     */
    fun observeData() {
        val playerEventListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The first STATE_READY ends the spinner. With an audio track it offers the play
                // button; without one it pauses the video.
                if (playbackState == Player.STATE_READY) {
                    if (isFirstResume) {
                        viewBinding.progressBar.visibility = View.GONE
                        if (!skipVoiceCheck) {
                            SlideAnimator.fadeIn(viewBinding.btnPlayer)
                        } else {
                            pausePlayback()
                        }
                        isFirstResume = false
                    }
                }
            }

            // The play button fades back in only when playback stopped because it reached the end,
            // not on a pause. With skipVoiceCheck the button stays hidden.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (!isPlaying) {
                    if (skipVoiceCheck) {
                        return
                    }
                    if (player.playbackState == Player.STATE_ENDED) {
                        SlideAnimator.fadeIn(viewBinding.btnPlayer)
                    }
                }
            }

            // Each first rendered frame triggers the voice check and the one-shot layout hook.
            override fun onRenderedFirstFrame() {
                checkVoiceDetection()
                adjustExoDisplayLayout()
            }
        }

        player.addListener(playerEventListener)
        this.playerEventListener = playerEventListener
    }

    /**
     * Runs on the lifecycle scope and suspends inside detectVoice. The pending flags are read only
     * after detection, so requests made meanwhile replay in a fixed order: the voice check first,
     * then playback.
     */
    fun startPlayVideo() {
        lifecycleScope.launch {
            detectVoice()
            if (voiceCheckPending) {
                voiceCheckPending = false
                checkVoiceDetection()
            }
            if (isPlayPending) {
                isPlayPending = false
                startPlayback()
            }
        }
    }

    /**
     * The listener removes itself on the first layout pass, so each call can pause at most once,
     * and only when the source has no audio track.
     */
    internal fun adjustExoDisplayLayout() {
        viewBinding.glview.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBinding.glview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (skipVoiceCheck) {
                    pausePlayback()
                }
            }
        })
    }

    /**
     * 输入视频后开启此页面
     */
    internal fun renderState() {
        // queueEvent runs the model update on the GL render thread, not the main thread.
        glSurfaceView?.queueEvent {
            effectManager?.updateModelThread()
        }

        Timber.d("renderState::::${mediaSourceConfig.isHasAudio}")
        // Asks the view model for the user's saved voices before the default voice model is built.
        chooseVoiceViewModel.getMineDigitalVoiceList()
        // The media path serves as both id and voice path. isAudio mirrors whether the video has
        // audio.
        val ttsVoiceModel = RecentlyVoiceEntity(
            id = mediaSourceConfig.media,
            name = "使用原声自动克隆",
            desc = "视频原声",
            voicePath = mediaSourceConfig.media,
            isAudio = mediaSourceConfig.isHasAudio,
        )

        lifecycleScope.launch {
            videoInfo?.ttsVoiceModel = ttsVoiceModel
        }
        lifecycleScope.launch {
            viewBinding.progressBar.visibility = View.GONE
            startPlaying = true
        }
    }

    private fun requestVoiceClone() {
        // Index 1 is the "从已有声音中选择" entry added in onCreate. Its id is null until that list has
        // been posted to the adapter. The picked voice becomes the clone voice; an existing voice
        // cannot be denoised.
        val voice = voiceAdapter.getItem(1)?.id
        // A missing voice id or source path is sent as an empty string. The callback makes the
        // returned audio id and URL the voice, then turns denoising off through
        // updateDenoisingUi(false).
        audioDialogService.showAudioDialog(
            this@CharacterSetupActivity,
            voice ?: "",
            sourcePath ?: "",
        ) { audioUrl, audioId, _, _ ->
            videoInfo?.ttsVoiceModel = RecentlyVoiceEntity(id = audioId, audition = audioUrl, voicePath = audioUrl)
            updateDenoisingUi(false)
        }
    }

    /**
     * 根据人声检测结果提示并记录检测状态
     */
    fun checkVoiceDetection() {
        // 如果跳过人声检测，直接显示对话框并设置状态
        if (skipVoiceCheck) {
            // Without an audio track there is no result to consult, so the general detection tip
            // is shown and the state is set to failed.
            checkVoiceDialogLazy.setTipContent(TIP_CONTENT_HUMAN_VOICE_DETECTION)
            checkVoiceDialogLazy.show(supportFragmentManager, "CheckVideoHasVoiceDialog")
            voiceCheckState = CHECK_STATE_FAILED
            return
        }

        // With no result yet, the check is deferred. voiceCheckPending makes startPlayVideo repeat
        // it after detection, and the state reads failed in the meantime.
        val result = ffmpegVoiceResult
        if (result == null) {
            voiceCheckPending = true
            voiceCheckState = CHECK_STATE_FAILED
            return
        }

        if (!result.hasVoice) {
            // 根据人声时长选择合适的提示内容
            val duration = result.voiceDurationSeconds
            // Example: a voice length of 5 picks TIP_CONTENT_EXTRA_LONG_AUDIO, the voice-too-short
            // tip, while 0 or 12 picks the not-detected tip.
            val tipType = if (duration in 1..10) {
                TIP_CONTENT_EXTRA_LONG_AUDIO
            } else {
                TIP_CONTENT_HUMAN_VOICE_NOT_DETECTED
            }
            checkVoiceDialogLazy.setTipContent(tipType)
            checkVoiceDialogLazy.show(supportFragmentManager, "CheckVideoHasVoiceDialog")
            voiceCheckState = CHECK_STATE_FAILED
            return
        }

        // Only a result with hasVoice gets here. This state lets the voice card go straight on to
        // onVoiceStepNext.
        voiceCheckState = CHECK_STATE_SUCCESSFUL
    }

    internal fun startPlayback() {
        SlideAnimator.fadeOut(viewBinding.btnPlayer)
        player.play()
    }

    fun stopAudioPlayback() {
        audioPlayer?.pause()
    }

    /**
     * After a pause the play button is shown again, unless the source has no audio track.
     */
    fun pausePlayback() {
        player.pause()
        if (!skipVoiceCheck) {
            SlideAnimator.fadeIn(viewBinding.btnPlayer)
        }
    }

    override fun createViewBinding(): ActivityCharacterBinding {
        return ActivityCharacterBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * true means automatic cloning: the switch is enabled and titled "原声去噪". false means an
     * existing voice: the switch is forced off and disabled, and its title says denoising is not
     * supported. In both cases the main voice id is cleared and isCloneVoice takes the flag.
     */
    internal fun updateDenoisingUi(isDenoisingChange: Boolean) {
        videoInfo?.audioMainVoiceId = ""
        if (!isDenoisingChange) {
            viewBinding.switchButton.toggleSwitch(false)
        }
        videoInfo?.isCloneVoice = isDenoisingChange
        viewBinding.switchButton.disableEnable(isDenoisingChange)
        viewBinding.switchButton.setEnabledWithForeground(
            isDenoisingChange,
            getDrawable(R.drawable.ic_switch_thumb)
        )
        viewBinding.tvDenoisingTitle.text = if (isDenoisingChange) "原声去噪" else "选择已有声音不支持去噪"
        viewBinding.tvDenoisingDesc.text = "去噪功能可能损失部分音色细节"
    }

    /**
     * Builds the effect manager before any rendering. The voice list is a two-column grid with 8
     * dp transparent gaps.
     */
    override fun initView(savedInstanceState: Bundle?) {
        effectManager = EffectManager(
            this,
            EffectResourceHelper(this),
            EffectLicenseHelper.getInstance(this),
        )
        viewBinding.rvVoice.apply {
            adapter = voiceAdapter
            layoutManager = GridLayoutManager(context, 2)
            clipToPadding = false
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(
                ColoredGridDivider(
                    this@CharacterSetupActivity,
                    8.dpToPx(),
                    R.color.transparent,
                    false
                )
            )
        }
    }

    /**
     * The loading dialog is dismissed first. With beauty, filter or flip on, the authorization
     * screen opens only after obtainConfig calls back; otherwise it opens at once.
     */
    fun onNextStepClick() {
        loadingDialog.dismiss()
        if (videoInfo?.isEffectOn == true || videoInfo?.isFilterOn == true || videoInfo?.isFlap == true) {
            characterViewModel.obtainConfig {
                val intent = Intent().setClass(this, DhAuthorizationActivity::class.java)
                intent.putExtra("current_video_info_model", videoInfo)
                startActivity(intent)
            }
        } else {
            val intent = Intent().setClass(this, DhAuthorizationActivity::class.java)
            intent.putExtra("current_video_info_model", videoInfo)
            startActivity(intent)
        }
    }

    /**
     * 音频试用下一步
     */
    fun onVoiceStepNext() {
        // Unlike onNextStepClick, obtainConfig runs in both branches. The plain branch starts the
        // next screen through launcher, so a RESULT_OK there also finishes this activity.
        loadingDialog.dismiss()
        if (videoInfo?.isEffectOn == true || videoInfo?.isFilterOn == true || videoInfo?.isFlap == true) {
            characterViewModel.obtainConfig {
                val intent = Intent().setClass(this, DhAuthorizationActivity::class.java)
                intent.putExtra("current_video_info_model", videoInfo)
                startActivity(intent)
            }
        } else {
            characterViewModel.obtainConfig {
                val intent = Intent().setClass(this, DhAuthorizationActivity::class.java)
                intent.putExtra("current_video_info_model", videoInfo)
                launcher.launch(intent)
            }
        }
    }

    override fun invalidate() = Unit
    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        viewBinding.titleBar.leftView.setOnPressClick {
            finish()
        }
        // Without an audio track the next-step button ignores presses.
        viewBinding.btnNextStep.setOnPressClick {
            if (skipVoiceCheck) {
                return@setOnPressClick
            }
            CharacterSetupAction(this, 0).invoke(null)
        }
        voiceAdapter.addOnItemChildClickListener(R.id.ll_record) { _, _, _ ->
            requestVoiceClone()
        }
        voiceAdapter.addOnItemChildClickListener(R.id.ll_upload) { _, _, _ ->
            requestVoiceClone()
        }
        // 选中"自动克隆"时可去噪，选择已有声音时不支持去噪
        voiceAdapter.onItemClick = { position ->
            updateDenoisingUi(position == 0)
        }

        viewBinding.btnCrop.setOnPressClick { CharacterSetupClickListener(this, 0).invoke(it) }

        viewBinding.btnBeauty.setOnPressClick {
            // Ignored until startPlaying is set. Each press flips isEffectOn, and null counts as
            // off.
            if (startPlaying.not()) return@setOnPressClick
            videoInfo?.isEffectOn = videoInfo?.isEffectOn != true
        }

        viewBinding.btnRetake.setOnPressClick {
            finish()
        }

        // Returning true consumes every touch on the button. Only ACTION_UP flips isFlap, so one
        // tap toggles it once.
        viewBinding.btnFlp.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                videoInfo?.isFlap = videoInfo?.isFlap != true
            }
            true
        }

        viewBinding.switchButton.setSwitchChangeListener {
            // Stored as 1 when the switch is on and 0 when it is off.
            videoInfo?.audioDenoised = if (it) 1 else 0
        }

        // Checked in order. A chosen main voice id goes straight on. A visible progress bar blocks
        // the click. A failed check opens the voice picker. A state of none or successful goes on
        // to onVoiceStepNext.
        viewBinding.cardView.setOnClickAction {
            if (videoInfo?.audioMainVoiceId?.isNotEmpty() == true) {
                onVoiceStepNext()
                return@setOnClickAction
            }
            if (viewBinding.progressBar.isVisible) return@setOnClickAction
            if (voiceCheckState == CHECK_STATE_FAILED) {
                requestVoiceClone()
            } else {
                onVoiceStepNext()
            }
        }

        viewBinding.btnPlayer.setOnClickAction {
            // The pending flag makes startPlayVideo start playback again if detection is still
            // running when the button is pressed.
            isPlayPending = true
            startPlayback()
        }
    }

    /**
     * The audio data callbacks from SimplePlayer are accepted but do nothing.
     */
    override fun onAudioFormat(audioFormat: MediaFormat) {
    }

    override fun onAudioBuffer(sampleBuffer: ByteBuffer, audioBufferInfo: MediaCodec.BufferInfo) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class finishes without a media source, and mediaSourceConfig is then unset.
        if (isFinishing) return
        // Keeps the display awake while this screen is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoInfo = LocalVideoInfoEntity()
        trimRange = TimeRange.create(0, mediaSourceConfig.durationUs)
        audioPlayer = AudioPlayerHelper(this).apply {
            setOnCompletionListener {
                pausePlayback()
            }
        }
        viewBinding.titleBar.apply {
            setTitle("确认形象/声音")
            setBackgroundColor(getColor(R.color.character_setup_title_bar))
        }
        // The two fixed options are built on the IO dispatcher and posted to the adapter on the
        // main thread. Until then getItem(1) in requestVoiceClone finds no item.
        lifecycleScope.launch(Dispatchers.IO) {
            val items = arrayListOf(
                RecentlyVoiceEntity(
                    name = "自动克隆",
                    id = "自动克隆"
                ),
                RecentlyVoiceEntity(
                    name = "从已有声音中选择",
                    id = "从已有声音中选择"
                ),
            )
            withContext(Dispatchers.Main) {
                voiceAdapter.addAll(items)
            }
        }
        WindowInsetsHelper.applyEdgeToEdge(this, false)
        WindowInsetsHelper.setSystemBarColors(
            activity = this,
            statusBarColor = 0,
            navigationBarColor = Color.parseColor("#111317")
        )

        WindowInsetsHelper.setInsetsListener(viewBinding.rootView, false)
        // The shared player starts out paused. Playback begins from the play button or from
        // startPlayVideo.
        player.pause()
        sourceMode = intent.getIntExtra("sourceMode", DEFAULT_MODE)
        videoInfo?.isNeedAuth = intent.getBooleanExtra("isNeedAuth", false)
        // Mode 5 shows the loading dialog and the progress bar. The launched block then hides the
        // dialog and does the same setup as the other branch.
        if (sourceMode == 5) {
            showLoading("数据正在处理中...")
            viewBinding.progressBar.visibility = View.VISIBLE
            lifecycleScope.launch {
                hideLoading()
                startPlaying = true
                adjustExoDisplayLayout()
            }
        } else {
            startPlaying = true
            adjustExoDisplayLayout()
        }
        (viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams).run {
            height = titleBarHeight
            viewBinding.titleBar.layoutParams = this
        }
        viewBinding.titleBar.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Koin player outlives this screen, so its listener, which holds the binding, is removed.
        playerEventListener?.let { player.removeListener(it) }
        // Only the helper's own player is released and cleared; the shared ExoPlayer is detached
        // but not released.
        audioPlayer?.player?.release()
        audioPlayer?.player = null
    }

    override fun onPause() {
        super.onPause()
        stopAudioPlayback()
        // Stopping the player and clearing its surface leaves the shared player idle while the
        // screen is hidden. A later onResume prepares it again.
        player.stop()
        player.clearVideoSurface()
    }

    override fun onResume() {
        super.onResume()
        // A report event is posted on every resume, not only the first one.
        EventBus.getDefault().post(DhReportEvent(avatar_create_shoot_click_start))
        if (startPlaying) {
            SlideAnimator.fadeOut(viewBinding.btnPlayer)
            viewBinding.progressBar.visibility = View.VISIBLE
            // Only the first resume also dismisses the permission popup. Both paths rerun
            // renderState; a later resume (back from the trim page) also gives the player, which
            // onPause stopped, its source again, clipped to the crop.
            if (isFirstResume) {
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        permissionPopup?.dismiss()
                        renderState()
                    }
                }
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    renderState()
                }
                if (mediaSourceProvider is ExoVideoSourceImpl) delayThenSetupSourceOnResume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the audio helper is stopped here; onPause has already stopped the video player.
        audioPlayer?.player?.stop()
    }

    /**
     * Detects the voice in the source video (voice length and audio track, at most
     * voiceDetectTimeoutMs) once, keeps the result in ffmpegVoiceResult and mediaSourceConfig.isHasAudio,
     * then refreshes the state.
     */
    private suspend fun detectVoice() {
        // 来源模式 5 且媒体为网络地址时不做音频检测
        val isPlayingRecordedVideo =
            sourceMode == 5 && (mediaSourceConfig.media.startsWith("http") || mediaSourceConfig.media.startsWith("https"))
        // A mode 5 source whose path is a network address skips detection entirely and does not
        // call renderState.
        if (!isPlayingRecordedVideo) {
            // Detection runs once per screen. Once a result is cached, later calls take the else
            // branch, which calls renderState.
            if (ffmpegVoiceResult == null) {
                showLoading("数据正在处理中...")
        try {
                // Both checks run as children of this timeout. If they are not finished within
                // voiceDetectTimeoutMs (180000 ms, three minutes), both are cancelled and null
                // comes back. Each task turns its own exception into null or false, so one failing
                // check does not cancel the other.
                val combinedResult = withTimeoutOrNull(voiceDetectTimeoutMs) {
                        val file = File(mediaSourceConfig.media)
                        
                        // 并行检测两个任务
                        val voiceDetectionDeferred = async {
                    try {
                                AudioAnalysisUtil.detectVoiceDuration(mediaSourceConfig.media)
                    } catch (e: Exception) {
                                Timber.d(e, "detectVoiceDuration 异常")
                        null
                    }
                }
                        
                        val hasAudioDeferred = async {
                            try {
                                FfmpegKitMergeUtil.hasAudioContent(file)
                            } catch (e: Exception) {
                                Timber.d(e, "hasAudioContent 异常")
                                false
                            }
                        }
                        
                        // 等待两个任务完成
                        Pair(
                            voiceDetectionDeferred.await(),
                            hasAudioDeferred.await()
                        )
                }

                // isHasAudio becomes true only when there is an audio track and more than 10
                // seconds of voice. For example, 12.5 s gives true, while exactly 10 s or a
                // missing voice result gives false.
                if (combinedResult != null) {
                    val (voiceResult, hasAudio) = combinedResult
                    // 处理并行检测结果
                    ffmpegVoiceResult = voiceResult
                    val originalResult = Gson().toJson(ffmpegVoiceResult)
                    android.util.Log.d("ffmpegVoiceResult", "并行检测完成:$originalResult, hasAudio=$hasAudio")
                    
                    // 视频包含有效人声的判断逻辑
                    val containsValidVoice = if (hasAudio) {
                        // 有音频轨道：检查人声时长
                        if (voiceResult != null && voiceResult.voiceDurationSeconds > 10f) {
                            Timber.i("视频包含有效人声：${voiceResult.voiceDurationSeconds}秒")
                            true
                        } else {
                            Timber.i("视频有音频但人声不足10秒")
                            false
                        }
                    } else {
                        Timber.i("视频不包含音频轨道")
                        false
                    }
                    
                    // 根据检测结果设置 hasAudio 字段
                    mediaSourceConfig.isHasAudio = containsValidVoice
                    
                    // 更新UI
            withContext(Dispatchers.Main) {
                        if (hasAudio) {
                            // ... 有音频轨道的处理逻辑
                        } else {
                            // ... 无音频轨道的处理逻辑
                        }
                    }
                    
                } else {
                    // 超时情况
                    Timber.w("音频检测超时（3分钟），使用默认值")
                    // A timeout leaves ffmpegVoiceResult null. The next call then runs detection
                    // again, and checkVoiceDetection keeps deferring until a result exists.
                    ffmpegVoiceResult = null
                    
                    // 超时时将 hasAudio 设置为 false
                    mediaSourceConfig.isHasAudio = false
                    
                    withContext(Dispatchers.Main) {
                        // 置空或使用默认值
                    }
                }
    } catch (e: Exception) {
                // Any other exception is handled the same way as a timeout: no result is kept and
                // isHasAudio is false.
                Timber.d(e, "音频检测异常")
                ffmpegVoiceResult = null
                
                // 异常时将 hasAudio 设置为 false
                mediaSourceConfig.isHasAudio = false

        withContext(Dispatchers.Main) {
                    // 置空或使用默认值
                }
            }
            hideLoading()
        } else {
            // Logs the cached result as JSON before the state is refreshed.
            android.util.Log.d("ffmpegVoiceResult", "使用缓存结果:${Gson().toJson(ffmpegVoiceResult)}")

            withContext(Dispatchers.Main) {
                // ... 缓存结果的处理逻辑
            }

            // 读取最终的 hasAudio 值并刷新状态
            val finalAudioStatus = mediaSourceConfig.isHasAudio
            // Reruns renderState so the original-voice entry picks up the isHasAudio value stored
            // in mediaSourceConfig.
            renderState()
        }
        }
    }

    companion object {
        /**
         * 默认的创建模式
         */
        const val DEFAULT_MODE = 0

        /**
         * voiceCheckState starts at none; only checkVoiceDetection changes it, and it always sets
         * successful or failed.
         */
        private const val CHECK_STATE_NONE = -1
        private const val CHECK_STATE_SUCCESSFUL = 0
        private const val CHECK_STATE_FAILED = 1

        /**
         * 提示内容类型：人声检测
         */
        private const val TIP_CONTENT_HUMAN_VOICE_DETECTION = 2

        /**
         * 提示内容类型：人声时长过短
         */
        private const val TIP_CONTENT_EXTRA_LONG_AUDIO = 0

        /**
         * 提示内容类型：未检测到人声
         */
        private const val TIP_CONTENT_HUMAN_VOICE_NOT_DETECTED = 1
    }

}
