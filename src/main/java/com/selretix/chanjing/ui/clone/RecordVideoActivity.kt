/*
 * Records a clone-training video with CameraX and saves it as an MP4 under the shared Movies
 * folder, while a script scrolls on screen for the user to read aloud. Startup reads the duration,
 * script and prompt extras and checks camera and microphone permissions. Once both are granted,
 * bindCamera binds a preview and a Recorder-backed VideoCapture to the chosen lens. The record
 * button runs a countdown, starts the on-screen timer and scrolling script, then opens a
 * MediaStore recording. startRecordingTimer polls the elapsed time once a second to reveal a stop
 * button after minDuration and to close the recording at maxDuration.
 */
package com.selretix.chanjing.ui.clone

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.DynamicRange
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityRecordVideoBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.ext.DataAlertDialog
import com.selretix.chanjing.ext.OAID
import com.selretix.chanjing.ext.alertDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RecordVideoDialogAction
import unnamed.ScrollingTextTask

/**
 * Opened through start for a result, with request code 1001. The fields below are shared by the
 * binding, click and timer code, so each camera rebind or recording restart replaces them in
 * place.
 */
@Deprecated("")
class RecordVideoActivity : AppCompatActivity() {
    lateinit var binding: ActivityRecordVideoBinding
    /**
     * Set whenever the provider future resolves in checkPermissions or the camera switch. The
     * permission-launcher path binds without storing the provider here.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on every bindCamera call and set to null when binding fails; the record flow treats
     * null as "camera not ready" and closes the screen.
     */
    var videoCapture: VideoCapture<Recorder>? = null
    /**
     * The active recording, or null. It is closed before a new one starts, on a start failure, by
     * the stop and max-duration paths, and in onDestroy.
     */
    @JvmField var recording: Recording? = null
    /**
     * Epoch milliseconds that startRecordingTimer subtracts from the current time to get whole
     * recorded seconds.
     */
    @JvmField var recordingStartTime: Long = 0
    /**
     * Keeps startRecordingTimer's loop alive while true; while it is true, the original
     * record-button handler ignores taps.
     */
    @JvmField var isRecording = false
    @JvmField var isBackPressed = false
    /**
     * Starts on the front lens, so onCreate shows the face outline on first display; the switch
     * button flips this between front and back.
     */
    var cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    /**
     * Limits in seconds, overwritten from the intent extras in onCreate with the same 30 and 150
     * fallbacks.
     */
    var minDuration = 30
    var maxDuration = 150

    val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )

    /**
     * When every requested permission comes back granted, this resolves the camera provider
     * asynchronously and binds on the main executor; any denial shows the settings dialog instead.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                {
                    bindCamera(cameraProviderFuture.get())
                }, mainExecutor
            )
        } else {
            showPermissionDialog()
        }
    }

    companion object {
        private const val EXTRA_MIN_DURATION = "extra_min_duration"
        private const val EXTRA_MAX_DURATION = "extra_max_duration"
        private const val EXTRA_SCROLL_TEXT = "extra_scroll_text"
        private const val EXTRA_SCROLL_SPEED = "extra_scroll_speed"
        private const val EXTRA_SHOW_AUTH_PROMPT = "extra_show_auth_prompt"
        /**
         * Passed to startActivityForResult, so the caller sees this code in its result callback.
         */
        private const val REQUEST_CODE_RECORD_VIDEO = 1001

        /**
         * All five values travel as intent extras. onCreate reads them back with defaults of 30,
         * 150, an empty script, speed 1.0 and the authorization wording.
         */
        fun start(
            activity: Activity,
            minDuration: Int,
            maxDuration: Int,
            scrollText: String,
            scrollSpeed: Float,
            showAuthPrompt: Boolean
        ) {
            val intent = Intent(activity, RecordVideoActivity::class.java).apply {
                putExtra(EXTRA_MIN_DURATION, minDuration)
                putExtra(EXTRA_MAX_DURATION, maxDuration)
                putExtra(EXTRA_SCROLL_TEXT, scrollText)
                putExtra(EXTRA_SCROLL_SPEED, scrollSpeed)
                putExtra(EXTRA_SHOW_AUTH_PROMPT, showAuthPrompt)
            }
            activity.startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO)
        }
    }

    /**
     * Every setup step runs inside one try, so a failure in inflation, extra parsing or listener
     * setup is logged with its stack trace and the activity simply finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogPrinter.logMessage("录制视频 - 开始创建")
        try {
            super.onCreate(savedInstanceState)
            LogPrinter.logMessage("录制视频 - 主题设置完成")

            binding = ActivityRecordVideoBinding.inflate(layoutInflater)
            LogPrinter.logMessage("录制视频 - 布局绑定完成")

            setContentView(binding.root)
            LogPrinter.logMessage("录制视频 - 布局设置完成")

            // 获取参数
            minDuration = intent.getIntExtra(EXTRA_MIN_DURATION, 30)
            maxDuration = intent.getIntExtra(EXTRA_MAX_DURATION, 150)
            val scrollText = intent.getStringExtra(EXTRA_SCROLL_TEXT) ?: ""
            val scrollSpeed = intent.getFloatExtra(EXTRA_SCROLL_SPEED, 1.0f)
            // Picks the instruction wording. True, or a missing extra, gives the authorization
            // prompt; false gives the plain recording prompt.
            val showAuthPrompt = intent.getBooleanExtra(EXTRA_SHOW_AUTH_PROMPT, true)
            
            // 设置读稿指示文案
            binding.tvReadInstruction.text = if (showAuthPrompt) "请朗读以下文字完成${"授权"}" else "请朗读以下文字完成录制"

            LogPrinter.logMessage("录制视频 - 参数: minDuration=$minDuration, maxDuration=$maxDuration, showAuthPrompt=$showAuthPrompt")

            // 设置屏幕常亮
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            LogPrinter.logMessage("录制视频 - 设置屏幕常亮")

            // 根据摄像头位置设置轮廓图片可见性
            val faceOutline = binding.faceOutline
            // The outline is visible only for the front lens; the switch button keeps it in sync
            // after that.
            if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                LogPrinter.logMessage("录制视频 - 初始化为前置摄像头，显示脸型图片")
                faceOutline.isVisible = true
            } else {
                LogPrinter.logMessage("录制视频 - 初始化为后置摄像头，隐藏脸型图片")
                faceOutline.isVisible = false
            }

            setupClickListeners()

            // 设置滚动文字
            binding.scrollingText.apply {
                setText(scrollText)
                setScrollSpeed(scrollSpeed)
            }

            // Runs last so the binding, listeners and script are ready before any camera callback
            // can use them.
            checkPermissions()
        } catch (e: Exception) {
            LogPrinter.logMessage("录制视频 - 创建失败: ${e.message}")
            LogPrinter.logMessage("录制视频 - 错误堆栈: ${e.stackTraceToString()}")
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Logs the state of each permission first, then checks both again to choose between binding
     * the camera and showing the explanation dialog.
     */
    fun checkPermissions() {
        LogPrinter.logMessage("录制视频 - 开始检查权限")
        
        // 输出权限状态
        permissions.forEach { permission ->
            val isGranted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission)
            LogPrinter.logMessage("录制视频 - 权限状态: $permission = ${if (isGranted) "已授权" else "未授权"}")
        }
        
        if (permissions.all {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, it)
        }) {
            LogPrinter.logMessage("录制视频 - 已获得所有权限")
            LogPrinter.logMessage("录制视频 - 开始初始化相机")
            // The future resolves off the calling path; the listener runs on the main executor, so
            // the binding and the view update happen on the UI thread.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                {
                    val provider = cameraProviderFuture.get()
                    cameraProvider = provider
                    LogPrinter.logMessage("录制视频 - 相机初始化成功")
                    bindCamera(provider)
                }, mainExecutor
            )
        } else {
            // Shown when either permission is missing. Its confirm and cancel handlers are told
            // apart by the integer codes 0 and 1 given to RecordVideoDialogAction.
            alertDialog(
                m = DataAlertDialog(
                    title = "权限说明",
                    txt ="""我们需要以下权限以启用录制功能：

- 相机权限：用于拍摄你的视频来定制你的专属数字人
- 麦克风权限：用于录制你的声音，生成专属克隆声音或定制数字人声音
"""
                ),
                onConfirm = RecordVideoDialogAction(this, 0) as (DialogAlertBinding, Dialog) -> Unit,
                onCancel = RecordVideoDialogAction(this, 1) as (DialogAlertBinding, Dialog) -> Unit
            ).show()
        }
    }

    /**
     * The quality list is built, the Recorder and VideoCapture are rebuilt, and all use cases are
     * unbound before the current selector is bound. So each call, including a lens switch, fully
     * replaces the camera session.
     */
    @SuppressLint("RestrictedApi")
    fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        // 只保留后置摄像头，用于查询支持的录制质量
        val backCameraInfos = cameraProvider.availableCameraInfos.filter { cameraInfo ->
            Camera2CameraInfo.from(cameraInfo).getCameraCharacteristic(
                CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        }
        // The quality list is read from the first back camera even when the front camera is the
        // one being bound. Without a back camera, the first available camera is used instead.
        val cameraInfo = backCameraInfos.firstOrNull() ?: cameraProvider.availableCameraInfos.first()
        val qualities =
            Recorder.getVideoCapabilities(cameraInfo).getSupportedQualities(DynamicRange.SDR)
        // Keeps only the supported entries, in descending order. For example, a camera that
        // supports FHD, HD and SD yields [FHD, HD, SD], so FHD is tried first and the fallback
        // strategy covers the case where none of them fits.
        val selector = QualitySelector.fromOrderedList(listOf(
            Quality.UHD,
            Quality.FHD,
            Quality.HD,
            Quality.SD
        ).filter { quality ->
            qualities.contains(quality)
        }, FallbackStrategy.higherQualityOrLowerThan(Quality.LOWEST))

        LogPrinter.logMessage("录制视频 - 设置质量选择器: $selector")

        val recorder = Recorder.Builder().apply {
            setQualitySelector(selector)
        }.build()

        // Stored before binding so the record flow can find it; the catch below resets it to null
        // if binding fails.
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Unbinding first means a lens switch does not leave the previous preview and capture
            // use cases attached to the lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, videoCapture
            )
            // The surface provider is attached after binding succeeds. A failed bind leaves the
            // preview empty, is logged and clears videoCapture.
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            LogPrinter.logMessage("录制视频 - 相机用例绑定成功")
        } catch (e: Exception) {
            LogPrinter.logMessage("录制视频 - 绑定相机用例失败: ${e.message}")
            e.printStackTrace()
            videoCapture = null
        }
    }

    @SuppressLint("MissingPermission")
    fun setupClickListeners() {
        // Routes the close button through onBackPressed, so isBackPressed is set the same way as
        // for the system back key.
        binding.btnClose.setOnClickListener { onBackPressed() }

        // Flips the lens and the face outline together, then asks for the provider again and
        // rebinds with the new selector.
        binding.btnSwitchCamera.setOnClickListener {
            // 切换摄像头
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                LogPrinter.logMessage("录制视频 - 切换到前置摄像头")
                binding.faceOutline.isVisible = true
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                LogPrinter.logMessage("录制视频 - 切换到后置摄像头")
                binding.faceOutline.isVisible = false
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            // 重新绑定相机
            ProcessCameraProvider.getInstance(this).addListener({
                val provider = ProcessCameraProvider.getInstance(this).get()
                cameraProvider = provider
                bindCamera(provider)
            }, mainExecutor)
        }

        // This handler starts recording only while isRecording is false. Once the minimum duration
        // passes, startRecordingTimer replaces the whole listener with a stop action.
        binding.btnRecord.setOnClickListener {
            if (!isRecording) {
                // 开始录制倒计时
                lifecycleScope.launch {
                    binding.countDown.startCountdown{
                        // 倒计时结束后开始延迟录制
                        lifecycleScope.launch {
                            // 延迟1秒开始录制
                            delay(1000)

                            // A failed bind leaves videoCapture null. Rather than retry, the user
                            // gets a toast and the screen closes.
                            if (videoCapture == null) {
                                LogPrinter.logMessage("录制视频 - 相机未初始化")
                                ToastUtil.showToast("相机初始化失败,请重试")
                                finish()
                                return@launch
                            }

                            // 开始录制后才开始计时
                            binding.recordTimer.apply {
                                visibility = View.VISIBLE
                                // The timer counts against maxDuration, not minDuration.
                                durationSeconds = maxDuration
                                startTimeMillis = System.currentTimeMillis()
                                running = true
                                // updateTime shows the time and queues the next one-second tick.
                                updateTime()
                            }

                            // 开始录制后才开始滚动文字
                            binding.scrollingText.apply {
                                // The script restarts from the top padding only if it is not
                                // already scrolling. Any running animation is cancelled first so
                                // it cannot fight the reset position.
                                if (!scrolling) {
                                    animate().cancel()
                                    translationY = paddingTop.toFloat()
                                    scrolling = true
                                    post(ScrollingTextTask(this, 0))
                                }
                            }

                            try {
                                // The name comes from the current time in milliseconds, for
                                // example video_1700000000000.mp4, and RELATIVE_PATH places it
                                // under Movies in shared storage.
                                val name = "video_${System.currentTimeMillis()}.mp4"
                                val contentValues = ContentValues().apply {
                                    put(MediaStore.Video.Media.DISPLAY_NAME, name)
                                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                                }

                                val mediaStoreOutput = MediaStoreOutputOptions.Builder(
                                    contentResolver, 
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                ).setContentValues(contentValues).build()

                                LogPrinter.logMessage("录制视频 - 准备开始录制")
                                
                                // 确保之前的录制已经结束
                                recording?.close()
                                recording?.close()
                                // Cleared so that a failure in prepareRecording below leaves no
                                // stale handle behind.
                                recording = null

                                // 等待一小段时间
                                delay(500)

                                // Audio is enabled only when RECORD_AUDIO is still granted at this
                                // moment; otherwise the file is recorded as video only. Recording
                                // events go to RecordVideoEventConsumer on the main executor.
                                recording = videoCapture!!.output.prepareRecording(this@RecordVideoActivity, mediaStoreOutput).let {
                                    if (PermissionChecker.checkSelfPermission(this@RecordVideoActivity, Manifest.permission.RECORD_AUDIO) ==
                                        PermissionChecker.PERMISSION_GRANTED) {
                                        LogPrinter.logMessage("录制视频 - 启用音频录制")
                                        it.withAudioEnabled()
                                    } else {
                                        LogPrinter.logMessage("录制视频 - 未获得音频权限,禁用音频录制")
                                        it
                                    }
                                }.start(mainExecutor, RecordVideoEventConsumer(this@RecordVideoActivity))
                            } catch (e: Exception) {
                                // Builds a multi-line error report with the advertising
                                // identifier, device description, exception message and full stack
                                // trace, and sends it before the screen closes.
                                var msg = "OAID: ${OAID()}\n"
                                msg += "手机型号: ${DeviceUtils.getFullDeviceInfo()}\n"
                                msg += "错误类型: catch${e.message}\n"
                                msg += "错误详情: ${e.stackTraceToString()}\n"
                                // 上报数据
                                Report.getInstance().reportEvent(DBAttributes("定制数字人", "错误上报", "录制视频", "版本2.9.12",msg))
                                LogPrinter.logMessage("录制视频 - 初始化录制失败: ${e.message}")
                                e.printStackTrace()
                                recording?.close()
                                recording?.close()
                                recording = null
                                ToastUtil.showToast("初始化录制失败")
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls about once a second until isRecording turns false. Elapsed time is floored to whole
     * seconds, so 29.9 s counts as 29 and, with minDuration 30, the stop button appears on the
     * first tick at or past 30 s.
     */
    fun startRecordingTimer() {
        lifecycleScope.launch {
            while (isRecording) {
                val currentTime = System.currentTimeMillis()
                val recordedSeconds = (currentTime - recordingStartTime) / 1000

                // The visibility check makes this run once: after the button is shown, later ticks
                // skip it. Its click listener is replaced with stop logic, so the button no longer
                // starts a countdown.
                if (recordedSeconds >= minDuration && !binding.btnRecord.isVisible) {
                    binding.btnRecord.apply {
                        isVisible = true
                        text = "停止录制"
                        setOnClickListener {
                            recording?.close()
                            isRecording = false
                        }
                    }
                }

                // Stops the recording automatically at the limit. With maxDuration 150, the first
                // tick that computes 150 whole seconds closes it, and the loop ends on its next
                // check.
                if (recordedSeconds >= maxDuration) {
                    recording?.close()
                    isRecording = false
                }

                // The one-second wait between ticks runs in the IO context; the loop body itself
                // runs on the lifecycle scope and ends when the activity's lifecycle is destroyed.
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
            }
        }
    }

    /**
     * Shown after a permission denial from the launcher. Its buttons use action codes 2 and 3.
     */
    fun showPermissionDialog() {
        alertDialog(
            m = DataAlertDialog(
                title = "需要权限",
                txt = "录制视频需要相机和麦克风权限，请在设置中开启"
            ),
            onConfirm = RecordVideoDialogAction(this, 2) as (DialogAlertBinding, Dialog) -> Unit,
            onCancel = RecordVideoDialogAction(this, 3) as (DialogAlertBinding, Dialog) -> Unit
        ).apply {
            // Made non-cancelable so the back key cannot dismiss it; only its buttons can.
            setCancelable(false)
        }.show()
    }

    override fun onBackPressed() {
        // Set before the default back handling runs, so the flag is already true while the
        // activity is finishing.
        isBackPressed = true
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Both analytics events fire on every resume, not only the first, so returning from
        // settings or another screen counts again.
        MobclickAgent.onEvent(this, "avatar_create_shoot_show")
        Report.getInstance().reportEvent(DBAttributes("录制训练视频页", "曝光", "开始录制页面曝光","",""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing here ends any recording still running when the activity is destroyed, including
        // one stopped by neither the timer nor the stop button.
        recording?.close()
        recording?.close()  // 确保录制资源被释放
        recording = null
        LogPrinter.logMessage("录制视频 - Activity销毁,释放录制资源")
    }
}
