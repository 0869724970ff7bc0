/*
 * Runs a script editor screen with two modes: typing a script, or recording audio that is uploaded
 * and transcribed into the script. In audio mode, the shared container flContent holds either the
 * recorder layout or the player layout. A finished recording goes through uploadAudioAndRecognize,
 * and a successful transcription switches that container to the player layout through
 * setupAudioPlayer. Recording state (recorder, timer, elapsed time) and playback state
 * (mediaPlayer, seekBarJob, isPlaying) live in activity fields that onDestroy tears down. The
 * script text can also be filled from an Intent extra, the random-script repository call, or the
 * smart-script activity result.
 */
package com.selretix.chanjing.ui.activity.editor

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.ActivityScriptEditorBinding
import com.selretix.chanjing.databinding.LayoutAudioPlayerBinding
import com.selretix.chanjing.databinding.LayoutAudioRecorderBinding
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonAsr
import com.selretix.chanjing.repo.editor.AICreateRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.dialog.CommonConfirmDialog
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.chanjing.ui.widget.editor.WaveformView

import dagger.hilt.android.AndroidEntryPoint

import org.koin.java.KoinJavaComponent

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException

import omrecorder.AudioRecordConfig
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.PullableSource
import omrecorder.Recorder

import unnamed.AudioChunkPulledListener
import unnamed.ClickHandler2
import unnamed.ConfirmCallback
import unnamed.ErrorReporter
import unnamed.PlaybackCompletionListener
import unnamed.ScriptEditorClickListener

/**
 * Hilt-injected activity; every view access goes through binding with !!, so no method here may
 * run before onCreate has set it.
 */
@AndroidEntryPoint
class ScriptEditorActivity : Hilt_ScriptEditorActivity() {

    /**
     * Created lazily by the activity's ViewModel provider on first access; nothing in this class
     * reads it.
     */
    val authVM: AuthRealNameViewModel by viewModels()
    var underageReminderDialog: UnderageUpperLimitReminderDialog? = null

    /**
     * Set once in onCreate and never cleared, so the !! accesses below hold for the rest of the
     * activity's life.
     */
    @JvmField var binding: ActivityScriptEditorBinding? = null
    var userRepository: UserRepository? = null
    var aiCreateRepository: AICreateRepository? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Starts true and is changed only through setInputMode, whose early return relies on this
     * matching the selected tab.
     */
    @JvmField var isTextInputMode = true
    /**
     * Cancelled in onDestroy; nothing in this class assigns it.
     */
    var aiJob: Job? = null
    /**
     * Holds the running random-script request so that setRandomScript can refuse to start a second
     * one.
     */
    var randomScriptJob: Job? = null

    // 音频录制相关
    @JvmField var recorderBinding: LayoutAudioRecorderBinding? = null
    /**
     * Inflated with no parent, so it is attached to flContent by hand and can be detached and
     * re-added when the mode changes.
     */
    @JvmField var audioPlayerBinding: LayoutAudioPlayerBinding? = null
    var waveformView: WaveformView? = null
    /**
     * Non-null only between startRecording and stopRecording.
     */
    @JvmField var recorder: Recorder? = null
    var recordFile: File? = null
    @JvmField var isRecording = false
    @JvmField var recordingPaused = false
    var timer: Timer? = null
    /**
     * Wall-clock start of the current recording; the timer derives recordElapsed from it every 100
     * ms.
     */
    @JvmField var recordStartTime: Long = 0
    @JvmField var recordElapsed: Long = 0

    /**
     * Created lazily by playAudio and released and nulled by stopPlayback, so a null here means
     * the next play builds a fresh player.
     */
    var mediaPlayer: MediaPlayer? = null
    @JvmField var isPlaying = false
    @JvmField var seekBarJob: Job? = null
    /**
     * audioPath and audioDuration are set by setupAudioPlayer; setInputMode uses them together
     * with recognizedText to rebuild the player view.
     */
    @JvmField var audioPath: String? = null
    @JvmField var audioDuration: Double = 0.0
    /**
     * Set only on a successful transcription; while it is null, switching to audio mode shows the
     * recorder instead of the player.
     */
    @JvmField var recognizedText: String? = null // 保存识别的文字内容

    /**
     * The value 1001 serves two flows: the RECORD_AUDIO permission request and the smart-script
     * activity result. They never clash because they arrive through different callbacks.
     */
    val RECORD_PERMISSION_REQUEST_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding
        binding = ActivityScriptEditorBinding.inflate(layoutInflater)
        // Must come before any binding!! access below; the view tree exists only after inflate.
        setContentView(binding!!.root)

        // 初始化数据仓库
        userRepository = UserRepository()
        aiCreateRepository = AICreateRepository()
        // The instance is created and not stored.
        EditorRepository()

        // 检查录音权限状态
        val hasRecordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        // The permission state is only logged here; the actual request and its result are handled
        // through onRequestPermissionsResult.
        LogPrinter.logMessage("ScriptEditorActivity.onCreate - 录音权限状态: $hasRecordPermission")

        // 设置初始状态
        isTextInputMode = true
        binding!!.btnTextInput.isSelected = true
        binding!!.btnAudioDriven.isSelected = false

        // 初始显示文字输入模式
        binding!!.svTextInput.visibility = View.VISIBLE
        binding!!.llBottomContainer.visibility = View.VISIBLE

        // 设置输入过滤器
        val inputFilters = binding!!.etScript.filters
        // Appends to the existing filters rather than replacing them, so any maxLength or other
        // filters set in the layout stay active.
        val newFilters = inputFilters + EmojiInputFilter()
        binding!!.etScript.filters = newFilters

        // 初始化音频播放器布局
        audioPlayerBinding = LayoutAudioPlayerBinding.inflate(layoutInflater)

        // 初始化录音布局（实际录音UI）
        recorderBinding = LayoutAudioRecorderBinding.inflate(layoutInflater)
        // Kept as a field so startRecording and stopRecording can clear it without going through
        // recorderBinding.
        waveformView = recorderBinding!!.waveformView

        // Shows the starting counter, "0/4200" for an empty field, before any watcher fires.
        updateCharCount()

        // 设置点击事件
        binding!!.btnClose.setOnClickListener(ScriptEditorClickListener(this, 0))
        binding!!.btnDone.setOnClickListener(ScriptEditorClickListener(this, 1))
        binding!!.btnTextInput.setOnClickListener(ScriptEditorClickListener(this, 2))
        binding!!.btnAudioDriven.setOnClickListener(ScriptEditorClickListener(this, 3))
        // Registered before the Intent text is applied below, so that setText also triggers this
        // watcher and the counter reflects the preloaded text.
        binding!!.etScript.addTextChangedListener(ScriptEditorCharCountWatcher(this))
        binding!!.btnClear.setOnClickListener(ScriptEditorClickListener(this, 4))
        binding!!.btnInspirationCreate.setOnClickListener(ScriptEditorClickListener(this, 5))
        binding!!.btnRandom.setOnClickListener(ScriptEditorClickListener(this, 6))
        binding!!.btnExtractText.setOnClickListener(ScriptEditorClickListener(this, 7))
        binding!!.btnPause.setOnClickListener(ScriptEditorClickListener(this, 8))
        binding!!.btnAIText.setOnClickListener(ScriptEditorClickListener(this, 9))
        binding!!.btnAIRewrite.setOnClickListener(EditorClickListener(this, 0))
        // This is a second watcher; both ScriptEditorCharCountWatcher and ScriptEditorLengthWatcher
        // receive every edit.
        binding!!.etScript.addTextChangedListener(ScriptEditorLengthWatcher(this))

        // Recorder buttons are bound once here, because the recorder layout is reused for the
        // whole activity; player buttons are rebound on every setupAudioPlayer call.
        recorderBinding?.let {
            it.btnRecord.setOnClickListener(ScriptEditorClickListener(this, 13))
            it.btnDelete.setOnClickListener(ClickHandler2(5, this, it))
            it.btnConfirm.setOnClickListener(EditorClickListener(this, 1))
        }

        // 从Intent中获取脚本内容
        val scriptContent = intent.getStringExtra("extra_script_content")
        // A missing extra leaves the field empty; an empty string is still applied.
        if (scriptContent != null) {
            binding!!.etScript.setText(scriptContent)
        }

        // 从参数中控制暂停按钮是否可用/禁用态
        val supportsPause = intent.getBooleanExtra("extra_supports_pause", true)
        // Defaults to enabled when the extra is absent; a disabled button is also dimmed to 60 %
        // opacity so the state is visible.
        binding!!.btnPause.isEnabled = supportsPause
        binding!!.btnPause.alpha = if (supportsPause) 1.0f else 0.6f

        binding!!.etScript.requestFocus()
    }

    /**
     * Switches between the text editor and the audio area. The early return makes repeated taps on
     * the already selected tab do nothing, so the views are not rebuilt.
     */
    fun setInputMode(textInput: Boolean) {
        if (isTextInputMode == textInput) return
        isTextInputMode = textInput
        binding!!.btnTextInput.isSelected = textInput
        binding!!.btnAudioDriven.isSelected = !isTextInputMode
        if (isTextInputMode) {
            // 切换回文字输入模式
            binding!!.flContent.removeAllViews()
            binding!!.flContent.addView(binding!!.svTextInput)
            binding!!.svTextInput.visibility = View.VISIBLE
            binding!!.llBottomContainer.visibility = View.VISIBLE
            binding!!.etScript.requestFocus()
        } else {
            // 切换到音频录制模式
            binding!!.svTextInput.visibility = View.GONE
            binding!!.llBottomContainer.visibility = View.GONE

            // 检查是否有保存的音频数据，如果有则重新加载播放器
            if (audioPath != null && recognizedText != null) {
                binding!!.flContent.removeAllViews()
                // 重新添加音频播放器视图
                if (audioPlayerBinding?.root?.parent == null) {
                    binding!!.flContent.addView(audioPlayerBinding?.root)
                }
                // 重新设置播放器
                audioPlayerBinding?.tvRecognizedText?.text = recognizedText
                // setupAudioPlayer clears flContent and adds the player root again, and rebinds
                // its listeners and seek bar range from the stored duration.
                setupAudioPlayer(audioPath!!, audioDuration)
            } else {
                binding!!.flContent.removeAllViews()
                // 清理旧的父引用，再添加录音视图
                if (recorderBinding?.root?.parent == null) {
                    binding!!.flContent.addView(recorderBinding?.root)
                }
            }
        }
    }

    /**
     * Dismisses but keeps the reference, so a later showLoading reuses the same dialog object.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Dismisses only when the fragment is attached, then always drops the reference so the next
     * show creates a new dialog.
     */
    fun hideLoading() {
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    /**
     * Reuses the existing dialog if there is one and only updates its message when it is already
     * showing, so repeated calls do not stack dialogs.
     */
    fun showLoading(message: String) {
        var dialog = loadingDialog
        if (dialog == null) {
            dialog = LoadingDialog()
            loadingDialog = dialog
        }
        dialog.setMessage(message)
        if (loadingDialog?.isAdded == false) {
            loadingDialog?.show(supportFragmentManager, "LoadingDialog")
        }
    }

    /**
     * Unlike showLoading, this always replaces the dialog. It skips show when the activity is
     * finishing or its state is saved, because a fragment transaction at that point would throw.
     */
    fun showLoadingDialog(message: String) {
        // 先关闭已显示的加载框，再新建一个
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        val dialog = LoadingDialog()
        dialog.setMessage(message)
        loadingDialog = dialog
        if (!isFinishing && !supportFragmentManager.isStateSaved) {
            loadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    /**
     * Confirmation dialog warning that generated text will replace the current script; only the
     * confirm button is wired to onConfirm.
     */
    fun showReplaceConfirmDialog(onConfirm: () -> Unit) {
        val builder = CommonConfirmDialog.Builder(this)
        builder.title = "将会替换现有内容"
        builder.message = "使用功能生成的新文案将会替换现文案"
        builder.cancelText = "取消"
        builder.onConfirm = ConfirmCallback(onConfirm, 25)
        builder.build().show()
    }

    /**
     * Fills the editor with a script from aiCreateRepository. While a previous request is active,
     * taps are ignored; a null or empty result leaves the editor unchanged.
     */
    fun setRandomScript() {
        if (randomScriptJob?.isActive == true) return
        randomScriptJob = lifecycleScope.launch {
            val script = aiCreateRepository?.getRandomScript()
            if (!script.isNullOrEmpty()) {
                binding!!.etScript.setText(script)
                // Places the cursor after the inserted text, for example at 120 for a
                // 120-character script.
                binding!!.etScript.setSelection(script.length)
            }
        }
    }

    /**
     * Shows the player for a transcribed recording. duration is in seconds, while the seek bar and
     * the duration text use milliseconds.
     */
    fun setupAudioPlayer(path: String, duration: Double) {
        binding!!.flContent.removeAllViews()
        binding!!.flContent.addView(audioPlayerBinding?.root)
        audioPlayerBinding?.root?.visibility = View.VISIBLE
        audioPath = path
        audioDuration = duration
        audioPlayerBinding?.let {
            it.btnDelete.setOnClickListener(ScriptEditorClickListener(this, 10))
            it.btnPlayPause.setOnClickListener(ScriptEditorClickListener(this, 11))
            // 时长以秒为单位，进度条以毫秒为单位
            val durationMillis = duration * 1000.0
            // Fractional milliseconds are truncated; 12.5 s gives a max of 12500, and
            // updateDurationText(12500) shows "00:00:12".
            it.seekBar.max = durationMillis.toInt()
            it.seekBar.setOnSeekBarChangeListener(AudioSeekBarListener(this))
            it.btnEdit.setOnClickListener(ScriptEditorClickListener(this, 12))
            updateDurationText(durationMillis.toLong())
        }
    }

    /**
     * An empty grantResults, which happens when the request is interrupted, is treated as a denial
     * and shows the toast. Only the first entry is checked, because the request covers a single
     * permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RECORD_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording()
            } else {
                Toast.makeText(this, "需要录音权限才能录制音频", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts a new WAV recording in cacheDir/audio, named with the current millisecond timestamp
     * so each take gets its own file. Any exception during setup is caught and reported with a
     * toast.
     */
    fun startRecording() {
        try {
            // 创建临时文件
            val audioDir = File(cacheDir, "audio")
            if (!audioDir.exists()) {
                audioDir.mkdirs()
            }
            recordFile = File(audioDir, "recording_${System.currentTimeMillis()}.wav")

            // 清空波形视图
            waveformView?.clear()

            // 创建录音器，使用PCM格式，单声道，44100Hz，保存到WAV文件
            val newRecorder = OmRecorder.wav(
                PullTransport.Default(
                    PullableSource.Default(
                        AudioRecordConfig.Default(
                            MediaRecorder.AudioSource.MIC,
                            AudioFormat.ENCODING_PCM_16BIT,
                            AudioFormat.CHANNEL_IN_MONO,
                            44100
                        )
                    ),
                    AudioChunkPulledListener(this, 24)
                ),
                recordFile
            )
            // Stored before startRecording so that stopRecording can reach this recorder.
            recorder = newRecorder

            // 开始录音：打开输出文件流并提交录音任务
            newRecorder.startRecording()

            // 更新状态
            isRecording = true
            recordingPaused = false
            recordElapsed = 0

            // 更新UI状态为"暂停/录制中"
            recorderBinding?.let { binding ->
                binding.btnRecord.setImageResource(R.drawable.ic_script_create_20240417_pause_1) // 切换为暂停图标
                binding.tvHint.text = "点击暂停录制"
                binding.btnDelete.visibility = View.GONE
                binding.btnConfirm.visibility = View.GONE
            }

            // 启动录音计时器
            recordStartTime = System.currentTimeMillis()
            // Cancels any earlier timer so that two tick sources cannot update the elapsed time at
            // once.
            timer?.cancel()
            timer = Timer().apply {
                // TimerTask runs on the Timer's background thread, so the text update is posted
                // with runOnUiThread. Ticks come every 100 ms, starting immediately.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        if (isRecording && !recordingPaused) {
                            recordElapsed = System.currentTimeMillis() - recordStartTime
                            runOnUiThread { updateDurationText(recordElapsed) }
                        }
                    }
                }, 0, 100)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "录音启动失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Ends recording and resets every recording field. With no active recorder, the null-safe
     * calls do nothing, which is why onDestroy can call this unconditionally.
     */
    fun stopRecording() {
        try {
            recorder?.stopRecording()
            recorder = null
            isRecording = false
            recordingPaused = false
            recordElapsed = 0

            // 清空波形视图
            waveformView?.clear()

            timer?.cancel()
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the current recording. The first call only builds the player and starts asynchronous
     * preparation; it does not call start or set isPlaying. Later calls resume the existing
     * player.
     */
    fun playAudio() {
        try {
            if (mediaPlayer == null) {
                // With no audio path there is nothing to play, and the method returns silently.
                val path = audioPath ?: return
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(path)
                    setOnPreparedListener(AudioPreparedListener(this@ScriptEditorActivity))
                    setOnCompletionListener(PlaybackCompletionListener(this@ScriptEditorActivity, 1))
                    prepareAsync()
                }
            } else {
                mediaPlayer?.start()
                isPlaying = true
                audioPlayerBinding?.btnPlayPause?.setImageResource(R.drawable.ic_script_create_20240417_pause_1)
                seekBarJob?.cancel()
                // Polls the playback position every 100 ms while isPlaying is true; the loop stops
                // when the player becomes null.
                seekBarJob = lifecycleScope.launch {
                    // 播放期间定时刷新进度条
                    while (isPlaying) {
                        val position = mediaPlayer?.currentPosition ?: break
                        audioPlayerBinding?.seekBar?.progress = position
                        delay(100)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@ScriptEditorActivity, "音频播放失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears isPlaying and cancels the seek bar job, which stops progress updates at the current
     * position.
     */
    fun pauseAudio() {
        try {
            mediaPlayer?.pause()
            isPlaying = false
            audioPlayerBinding?.btnPlayPause?.setImageResource(R.drawable.ic_script_create_20240417_play_1)
            seekBarJob?.cancel()
            seekBarJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The inner catch lets release run even when stop throws IllegalStateException, for example on
     * a player that was never prepared.
     */
    fun stopPlayback() {
        try {
            mediaPlayer?.let {
                try {
                    it.stop()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                it.release()
            }
            mediaPlayer = null
            isPlaying = false
            seekBarJob?.cancel()
            seekBarJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts characters in the editor; for example, 150 characters show "150/4200". This method
     * only displays the count and does not enforce it.
     */
    fun updateCharCount() {
        val text = binding!!.etScript.text
        val count = text?.length ?: 0
        binding!!.tvCharCount.text = "$count/4200"
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 1 h,
     * 125000 % 3600000 / 60000 = 2 min and 5000 / 1000 = 5 s, shown as "01:02:05".
     */
    fun updateDurationText(millis: Long) {
        val hours = millis / 3600000L
        val minutes = millis % 3600000L / 60000L
        val seconds = millis % 60000L / 1000L
        val text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        audioPlayerBinding?.tvDuration?.text = text
    }

    /**
     * Opens the smart-script screen and waits for a result; the reply is handled in
     * onActivityResult with the same request code.
     */
    fun openSmartScript() {
        // 跳转到智能文案页，并设置返回结果
        val params = ScriptParams(
            source = ScriptSource.SCRIPT_EDITOR,
            entryType = ScriptEntryType.SMART_SCRIPT,
            fromEditorScript = true
        )
        val intent = SmartScriptActivity.createIntentWithDefaultArgument(this, params)
        startActivityForResult(intent, RECORD_PERMISSION_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 添加调试日志
        LogPrinter.logMessage("ScriptEditorActivity.onActivityResult - requestCode: $requestCode, resultCode: $resultCode")
        LogPrinter.logMessage("ScriptEditorActivity.onActivityResult - data: $data")

        // Cancelled or failed results are ignored, and the current text stays.
        if (requestCode == RECORD_PERMISSION_REQUEST_CODE && resultCode == RESULT_OK) {
            // 从Intent中获取传递的文案
            val scriptContent = data?.getStringExtra("extra_script_content")
            LogPrinter.logMessage("ScriptEditorActivity.onActivityResult - Received script content: $scriptContent")

            // An empty or missing script leaves the editor untouched instead of clearing it.
            if (!scriptContent.isNullOrEmpty()) {
                // 将文案填入输入框
                binding!!.etScript.setText(scriptContent)
                // 将光标移到文本末尾
                binding!!.etScript.setSelection(scriptContent.length)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is set both here and in finish.
        overridePendingTransition(0, R.anim.out_right_bottom_in)
    }

    override fun finish() {
        super.finish()
        // 在Activity真正结束时执行切换动画
        overridePendingTransition(0, R.anim.out_right_bottom_in)
    }

    /**
     * Releases the recorder and the media player. The coroutine jobs are also cancelled with
     * lifecycleScope, so the explicit cancels here just end them together.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecording()
        stopPlayback()
        seekBarJob?.cancel()
        aiJob?.cancel()
        randomScriptJob?.cancel()
    }

    /**
     * Only logs the permission state; no recording action depends on it.
     */
    override fun onResume() {
        super.onResume()
        // 检查录音权限状态
        val hasRecordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        LogPrinter.logMessage("ScriptEditorActivity.onResume - 录音权限状态: $hasRecordPermission")
    }

    /**
     * Uploads the recorded file, runs speech recognition on the uploaded URL, then shows the
     * player and copies the recognized text into the editor. Any failure, including a null upload
     * result hitting !!, a compliance error, or a non-zero response code, ends in the catch block,
     * which shows a toast and hides the loading dialog.
     */
    fun uploadAudioAndRecognize(audioFile: File) {
        lifecycleScope.launch {
            try {
                val controller =
                    KoinJavaComponent.get<CommonController>(
                        CommonController::class.java,
                        qualifier = ControllerQualifier.FileUploadController.qualifier
                    )
                val oss = audioFile.updateFile("voice_clone")!!
                oss.checkCompliance("audio")
                val query = CommonAsr.Request(
                    fontSize = 64,
                    fontWidth = 1000,
                    fontHeight = 90,
                    audioUrl = oss,
                )
                val dto = controller.commonAsr(
                    mapOf(
                        "X-Device-Model" to DeviceUtils.instance.getFullDeviceInfo(),
                        "Authorization" to (UserManager.token ?: "")
                    ), query
                )
                // Success requires code 0 and a non-null data; otherwise dto.msg becomes the
                // message of the thrown Throwable and is shown in the toast.
                if (dto.code == 0 && dto.data != null) {
                    val data = dto.data
                    // A missing duration becomes 0.0, which gives a seek bar max of 0 and a
                    // "00:00:00" label.
                    setupAudioPlayer(data.url, data.duration?.toDouble() ?: 0.0)
                    audioPlayerBinding?.tvRecognizedText?.text = data.text ?: ""
                    recognizedText = data.text ?: ""
                    binding!!.etScript.setText(data.text ?: "")
                    binding!!.etScript.setSelection(data.text?.length ?: 0)
                    hideLoading()
                } else {
                    throw Throwable(dto.msg)
                }
            } catch (e: Throwable) {
                // Cancellation must propagate to the coroutine machinery
                if (e is CancellationException) {
                    // kotlinx.coroutines CancellationException is this same JVM class, so
                    // coroutine cancellation is rethrown rather than shown as an error toast.
                    throw e
                }
                e.printStackTrace()
                Toast.makeText(this@ScriptEditorActivity, e.message, Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        }
    }

    companion object
}
