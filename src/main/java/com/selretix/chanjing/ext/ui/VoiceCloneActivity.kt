/*
 * Runs a voice-clone recording screen. It turns view-model state into actions on an injected audio
 * recorder, two waveform views and an ExoPlayer, and shows error dialogs for failed recordings.
 * `bind` wires everything up. A `recordingState` observer compares each value with the one before
 * it, so 0→1 starts recording, 1→2 pauses, 2→1 resumes and 2→0 stops. `selectedResultAudio`
 * controls playback: an index plays that result and -1 stops it. On startup an agreement dialog
 * may come first, then a one-time guide dialog, and `voiceCloneGuideShowingOrPending` plus a
 * fragment-result listener keep the guide from being shown twice.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.R
import kotlinx.coroutines.flow.callbackFlow
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.ActivityVoiceCloneBinding
import com.selretix.chanjing.databinding.DialogRecordingCloneFailBinding
import com.selretix.chanjing.databinding.DialogRecordingDurationInvalidBinding
import com.selretix.chanjing.databinding.DialogRecordingQualityPoorBinding
import com.selretix.chanjing.databinding.DialogVoiceCloneAgreementBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.lib.AudioRecorder
import com.selretix.chanjing.ext.rp.AudioCloneRp
import com.selretix.chanjing.ext.rp.UserRp
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.VoiceCloneGuideCheck
import com.selretix.chanjing.ui.navigation.dialog.clone_audio.ComposeVoiceCloneGuideDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import unnamed.logUmengEvent

/**
 * Hilt injects `audioRecorder` through the generated `Hilt_VoiceCloneActivity` base class, which
 * also takes the data-binding type.
 */
@AndroidEntryPoint
class VoiceCloneActivity : Hilt_VoiceCloneActivity<ActivityVoiceCloneBinding>() {
    /**
     * Assigned in `bind`. Activity result launchers must be registered before the activity reaches
     * STARTED.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    val vm: AudioCloneRp by viewModels()
    val user: UserRp by viewModels()
    /**
     * Resolved from Koin instead of Hilt. It is stopped in `onStop` and whenever
     * `selectedResultAudio` changes to -1 while audio is playing or set to play.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    /**
     * Only the `recordingState` transition observer and `onDestroy` call it.
     */
    @Inject
    lateinit var audioRecorder: AudioRecorder

    /**
     * Holds at most one amplitude-sampling loop, because `startWaveformUpdate` cancels any earlier
     * job before launching a new one.
     */
    private var waveformUpdateJob: Job? = null

    val authRealNameViewModel: AuthRealNameViewModel by viewModels()

    /** 进页同意弹窗关掉，或从「未同意」链路进入指引前置为 true；指引 Compose dialog 关掉后清 false。 */
    private var voiceCloneGuideShowingOrPending = false

    /**
     * Every observer here is registered once, in the order written. The startup dialog chain runs
     * last, after the fragment-result listener that clears the guide flag already exists.
     */
    override fun bind(savedInstanceState: Bundle?) {
        mBinding.vm = vm

        // Only `RECORD_AUDIO` decides the outcome, even though the toast mentions storage too.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result[Manifest.permission.RECORD_AUDIO] == true) {
                    // Sets state 1; the transition observer below then checks the permission again
                    // before starting the recorder.
                    vm.recordingState.value = 1
                    toast("已取得录音权限")
                } else {
                    toast("请授予录音和存储权限")
                }
            }

        mBinding.control = VoiceCloneViewHandler(this)


        // Each error string picks a dialog. A null value, or a string that matches no case, does
        // nothing.
        vm.error.observe(this) { error ->
            if (error == null) return@observe

            when (error) {
                "DIALOG_DURATION_TOO_SHORT" -> {
                    val dialog = dialog(
                        DialogRecordingDurationInvalidBinding.inflate(LayoutInflater.from(this))
                    ) { binding, d ->
                        binding.callback = DismissAction1(d)
                    }
                    // The recording is deleted however the dialog is closed, whether by its button
                    // or by cancelling.
                    dialog.setOnDismissListener {
                        vm.deleteRecording()
                    }
                    //开始点击重新录制弹窗时间
                    App.instance.logUmengEvent("voice_record_error_click", "重新录制弹窗")
                    Report.instance.reportEvent(
                        DBAttributes(
                            "合成声音",
                            "曝光",
                            "重新录制弹窗",
                            "时长不够",
                            ""
                        )
                    )
                    // The exposure event is reported before the dialog is shown.
                    dialog.show()
                }

                "DIALOG_QUALITY_TOO_LOW" -> {
                    //视频质量过低
                    vm.stateResult.value = 0
                    // Same flow as the too-short case: reset `stateResult` to 0, and delete the
                    // recording when the dialog closes.
                    val dialog = dialog(
                        DialogRecordingQualityPoorBinding.inflate(LayoutInflater.from(this))
                    ) { binding, d ->
                        binding.callback = DismissAction2(d)
                    }
                    dialog.setOnDismissListener {
                        vm.deleteRecording()
                    }
                    //开始点击重新录制弹窗时间
                    App.instance.logUmengEvent("voice_record_error_click", "重新录制弹窗")
                    Report.instance.reportEvent(
                        DBAttributes(
                            "合成声音",
                            "曝光",
                            "重新录制弹窗",
                            "视频质量不够",
                            ""
                        )
                    )
                    dialog.show()
                }

                "DIALOG_CLONE_FAIL" -> {
                    // Unlike the other two cases, no dismiss listener is set here, so the
                    // recording is not deleted.
                    vm.stateResult.value = 0
                    //声音克隆失败
                    val dialog = dialog(
                        DialogRecordingCloneFailBinding.inflate(LayoutInflater.from(this))
                    ) { binding, d ->
                        binding.callback = DismissAction3(d)
                    }
                    dialog.show()
                    //开始点击重新录制弹窗时间
                    App.instance.logUmengEvent("voice_record_error_click", "重新录制弹窗")
                    Report.instance.reportEvent(
                        DBAttributes(
                            "合成声音",
                            "曝光",
                            "重新录制弹窗",
                            "声音克隆失败",
                            ""
                        )
                    )
                }
            }
        }

        // 收到事件时将选中的音频结果清空，从而停止播放
        VoiceCloneBindFilterFlow(callbackFlow { observePlaybackState(this@VoiceCloneActivity) })
            .filter { true }
            .onEach {
                // `filter { true }` passes every event. Setting -1 stops playback through the
                // `selectedResultAudio` collector. Collection is suspended below STARTED.
                vm.selectedResultAudio.value = -1
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(mBinding.lifecycleOwner!!.lifecycleScope)

        // 当页面不在前台时停止播放音频
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // A newly added lifecycle observer is brought up to the current state, so this still
            // runs if `bind` is called after CREATED.
            override fun onCreate(owner: LifecycleOwner) {
                //保持屏幕常亮
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Clears the keep-screen-on flag set in `onCreate`.
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                // Stops the player directly and also clears the selection, so no result stays
                // marked as playing while the screen is hidden.
                player.stop()
                vm.selectedResultAudio.value = -1
            }
        })

        // 观察选中音频结果的变化
        vm.selectedResultAudio
            .onEach { index ->
                if (index == -1) {
                    // Stops only if audio is playing or set to play. Setting -1 while idle does nothing.
                    if (player.isPlaying || player.playWhenReady) {
                        // `playWhenReady` covers media that is still preparing and not yet
                        // audible.
                        player.stop()
                    }
                } else {
                    // 使用 index 获取对应的音频URI
                    val uri = vm.resultList.value[index].audition
                    // The index must be valid for `resultList`. For example, index 2 plays
                    // `resultList[2].audition`, and each new index replaces the current media
                    // item.
                    player.setMediaItem(MediaItem.fromUri(uri))
                    player.prepare()
                    player.play()
                }
            }
            .launchIn(lifecycleScope)


        // Pairs each state with the one before it. For the states 0, 1, 2 it emits (MIN,MIN),
        // (MIN,0), (0,1), (1,2). The `Int.MIN_VALUE` seed makes sure the first real value never
        // matches a transition.
        vm.recordingState.asFlow().runningFold(Int.MIN_VALUE to Int.MIN_VALUE) { acc, s ->
            acc.second to s
        }.onEach { (pre, now) ->
            when {
                // A permission granted through `permissionLauncher` also lands here, because that
                // callback sets 1 from a previous value of 0.
                pre == 0 && now == 1 -> {
                    val permission =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)

                    when (permission) {
                        PackageManager.PERMISSION_GRANTED -> {
                            // 权限已授予，开始录音
                            audioRecorder.startRecording()
                            // 启动波形更新
                            startWaveformUpdate()
                            // 记录录音文件路径用于后续处理
                            vm.recordingFilePath.value = audioRecorder.getRecordingFilePath()
                        }

                        else -> {
                            // 权限未授予，重置状态到初始
                            vm.recordingState.value = 0
                            // Resetting to 0 produces the pair (1,0), which matches no branch, so
                            // nothing runs again.
                            toast("请授予录音和存储权限")
                        }
                    }
                }

                // The waveform loop would also end on its own once the state is no longer 1;
                // cancelling ends it right away.
                pre == 1 && now == 2 -> {
                    // 暂停录音
                    audioRecorder.pauseRecording()
                    // 停止波形更新
                    stopWaveformUpdate()
                }

                // Resuming starts a new sampling job, which adds to the amplitudes already shown.
                pre == 2 && now == 1 -> {
                    // 恢复录音
                    audioRecorder.resumeRecording()
                    // 启动波形更新
                    startWaveformUpdate()
                }

                // Stopping is handled only when the previous state was paused (2). Both waveform
                // views are cleared.
                pre == 2 && now == 0 -> {
                    // 重置录音
                    audioRecorder.stopRecording()
                    mBinding.waveformView.clearAmplitudes()
                    mBinding.waveformViewRt.clearAmplitudes()
                }
            }
        }.launchIn(lifecycleScope)

        // 300000 ms is 5 minutes. `onEach` runs before `flowOn` and so on the IO dispatcher, which
        // is why it uses `postValue` instead of setting the value directly.
        vm.recordingDuration.onEach { duration ->
            if (duration >= 300000L) {
                vm.recordingState.postValue(2) // 自动暂停
            }
        }.flowOn(Dispatchers.IO).launchIn(lifecycleScope)

        // When the guide dialog returns its result, the guide is marked as shown and the pending
        // flag is cleared. `runBlocking` holds the main thread until the write finishes.
        // `runCatching` discards any failure, so the flag is cleared either way.
        supportFragmentManager.setFragmentResultListener(
            "compose_voice_clone_guide_dialog_result",
            this,
        ) { _, _ ->
            runCatching {
                runBlocking(Dispatchers.IO) {
                    VoiceGuideMarker.markGuideShown(this@VoiceCloneActivity)
                }
            }
            voiceCloneGuideShowingOrPending = false
        }
        // Starts the startup dialog chain as the last step of `bind`.
        showStartupAgreementThenGuide()
    }

    /** 声音克隆同意弹窗。 */
    internal fun showVoiceCloneAgreementDialog(showCountdown: Boolean = false, onDismiss: (() -> Unit)? = null) {
        // The dismiss listener captures this job so it can cancel it.
        var countdownJob: Job? = null
        dialog(
            DialogVoiceCloneAgreementBinding.inflate(LayoutInflater.from(this)),
            R.style.VoiceCloneAgreementDialog,
        ) { binding, d ->
            binding.lifecycleOwner = this@VoiceCloneActivity
            binding.callback = AgreementViewCallback(this@VoiceCloneActivity, d)

            if (showCountdown) {
                // The counter starts at 5 and is shared by reference with `countdownAgreeButton`.
                // The button starts disabled and its label shows the remaining seconds.
                val countdown = Ref.IntRef().apply { element = 5 }
                binding.btnAgree.isEnabled = false
                binding.btnAgree.text = "我已知晓，同意（${countdown.element}s）"
                // Launched in the activity's scope, so only the dismiss listener below or the
                // activity's destruction cancels it.
                countdownJob =
                    lifecycleScope.launch {
                        countdownAgreeButton(this, countdown, binding)
                    }
            } else {
                binding.btnAgree.isEnabled = true
                binding.btnAgree.text = "我已知晓，同意"
            }

            // The countdown is cancelled before `onDismiss` runs. At startup, that callback moves
            // on to the guide.
            d.setOnDismissListener {
                countdownJob?.cancel()
                countdownJob = null
                onDismiss?.invoke()
            }
        }.show()
    }

    /**
     * Shows the guide at most once. It bails out early if the activity is ending, its state is
     * already saved, or a guide is already showing or pending.
     */
    fun showVoiceCloneGuideIfNeeded() {
        if (isFinishing || isDestroyed) return
        if (supportFragmentManager.isStateSaved) return
        if (voiceCloneGuideShowingOrPending) return
        // Set before launching, so a second call made while `hadShowVoiceCloneGuide` is suspended
        // returns at the check above.
        voiceCloneGuideShowingOrPending = true
        lifecycleScope.launch {
            val localHadShowGuide = vm.hadShowVoiceCloneGuide()
            if (localHadShowGuide) {
                voiceCloneGuideShowingOrPending = false
                return@launch
            }
            // Checked again because the activity may have finished, or saved its state, while the
            // lookup was suspended.
            if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
                voiceCloneGuideShowingOrPending = false
                return@launch
            }
            val fm = supportFragmentManager
            // If a guide fragment with this tag already exists, the flag is cleared and no second
            // guide is added.
            val existing = fm.findFragmentByTag("ComposeVoiceCloneGuideDialogFragment")
            voiceCloneGuideShowingOrPending =
                if (existing is DialogFragment) {
                    false
                } else {
                    // 以序列化后的导航键作为参数创建指引弹窗
                    val fragment = ComposeVoiceCloneGuideDialogFragment()
                    fragment.arguments = Bundle().apply {
                        // The guide fragment receives its navigation key as JSON under
                        // `arg_nav_key_json`.
                        putString("arg_nav_key_json", dialogNavKeyJson.encodeToString(VoiceCloneGuideCheck))
                    }
                    fragment.show(fm, "ComposeVoiceCloneGuideDialogFragment")
                    true
                }
        }
    }

    /**
     * After a recreation the restored guide fragment is still attached. Setting the flag to true
     * then lets the fragment-result listener clear it later.
     */
    private fun showStartupAgreementThenGuide() {
        lifecycleScope.launch {
            val fm = supportFragmentManager
            val guideFragExisting = fm.findFragmentByTag("ComposeVoiceCloneGuideDialogFragment")
            if (guideFragExisting is DialogFragment) {
                voiceCloneGuideShowingOrPending = true
                return@launch
            }
            // If the agreement is already checked, the guide is shown directly. Otherwise the
            // agreement dialog with the 5-second countdown comes first, and the guide follows when
            // it closes.
            val checked = vm.syncVoiceCloneAgreementChecked()
            if (checked) {
                showVoiceCloneGuideIfNeeded()
            } else {
                showVoiceCloneAgreementDialog(showCountdown = true) {
                    showVoiceCloneGuideIfNeeded()
                }
            }
        }
    }


    /**
     * Samples every 50 ms, about 20 values per second, while the state is 1. Each amplitude is
     * scaled by 0.16, so a reading of 1000 draws as 160 in both views.
     */
    private fun startWaveformUpdate() {
        waveformUpdateJob?.cancel()
        waveformUpdateJob = lifecycleScope.launch {
            while (isActive && vm.recordingState.value == 1) {
                val amplitude = audioRecorder.currentAmplitude
                mBinding.waveformView.addAmplitude(amplitude * 0.16f)
                mBinding.waveformViewRt.addAmplitude(amplitude * 0.16f)
                delay(50) // 每50ms采样一次
            }
        }
    }

    /**
     * Cancels the sampling loop without clearing the waveforms drawn so far.
     */
    private fun stopWaveformUpdate() {
        waveformUpdateJob?.cancel()
        waveformUpdateJob = null
    }

    /**
     * Stops the recorder if it is recording, or if it is paused and the activity is being
     * destroyed for good. For example, a rotation while paused leaves the recorder untouched.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopWaveformUpdate()
        // 如果还在录音，停止录音
        // A paused recording survives a configuration change, so it can still be resumed.
        if (vm.recordingState.value == 1 || (vm.recordingState.value == 2 && !isChangingConfigurations)) {
            audioRecorder.stopRecording()
        }
    }

    companion object {
        /**
         * Plain launch with no extras; the screen needs no arguments.
         */
        fun start(context: Context) {
            val intent = Intent(context, VoiceCloneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
