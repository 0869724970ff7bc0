/*
 * Records a face-authorization video with CameraX while the user reads the consent text aloud, and
 * hands the finished file to the caller. Camera and microphone permissions are checked first, then
 * requested through an activity-result launcher. A DisposableEffect binds a Preview and a
 * VideoCapture to the lifecycle owner and unbinds them when it is disposed. The record button
 * starts a recording into a cache file and stops it again, with Finalize events clearing the
 * recording state. A shared discardRecording flag lets back navigation and effect disposal
 * suppress delivery of a half-finished file.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationMediaRequirements
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.describeMediaRequirements
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.formatSeconds
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.backgroundRoundedCorner

/**
 * Callers get two file callbacks: onOwnFile receives the output path before any recording starts,
 * and onRecorded receives it only after a Finalize event that counts as a usable recording. The
 * caller can therefore be given a path for which no video is ever written, for example when the
 * start is abandoned or fails.
 */
@Composable
fun FaceAuthorizationRecorder(
    consent: FaceAuthorizationConsent,
    onOwnFile: (File) -> Unit,
    onRecorded: (File) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Koin supplies this handler, and it is passed to scope.launch. Exceptions thrown inside the
    // launched block are mostly caught locally, so the handler only sees what escapes the
    // try/catch there.
    val commonExceptionHandler = remember {
        KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java, null)
    }
    val requiredPermissions = remember {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
    // This is computed once when the composable first runs. Later it is updated by the permission
    // launcher result and by the ON_RESUME observer in the effect below.
    var granted by remember {
        mutableStateOf(requiredPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        })
    }
    var message by remember { mutableStateOf<String?>(null) }
    // A permission counts as granted only if the result map holds true for it. A missing key,
    // which can happen when the request is dismissed, counts as denied.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allGranted = requiredPermissions.all { result[it] == true }
        granted = allGranted
        message = if (allGranted) null else "录制需要相机和麦克风权限，也可以改用上传授权视频。"
    }

    val previewView = remember {
        PreviewView(context).apply {
            // COMPATIBLE makes PreviewView render through a TextureView, so the preview behaves
            // like an ordinary view inside the Compose AndroidView.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }
    // The back camera is selected first. Changing this value restarts the DisposableEffect, which
    // rebinds the camera with the other lens.
    var lensFacing by remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }
    var videoCapture by remember { mutableStateOf<VideoCapture<Recorder>?>(null) }
    var recording by remember { mutableStateOf<Recording?>(null) }
    var starting by remember { mutableStateOf(false) }
    var stopping by remember { mutableStateOf(false) }
    // Recorded time in milliseconds, taken from Status events. It controls both the header timer
    // and whether stopping is allowed yet.
    var durationMs by remember { mutableLongStateOf(0L) }
    // When true, the next Finalize event drops the recording instead of reporting it. It is set by
    // back navigation and by effect disposal, and cleared when the effect starts.
    var discardRecording by remember { mutableStateOf(false) }
    // The recording listener and BackHandler lambdas can outlive a recomposition. Reading the
    // callbacks through these holders means they always call the latest ones passed in.
    val currentOnRecorded = rememberUpdatedState(onRecorded)
    val currentOnOwnFile = rememberUpdatedState(onOwnFile)
    val currentOnBack = rememberUpdatedState(onBack)
    val requirements = consent.mediaRequirements

    // The discard flag is set before stop(), so the Finalize event that stop() produces finds it
    // already true and skips onRecorded.
    BackHandler {
        discardRecording = true
        recording?.stop()
        currentOnBack.value()
    }

    // The effect re-runs whenever permission, lens or lifecycle owner changes. Each run releases
    // the previous binding in onDispose before binding again.
    DisposableEffect(granted, lensFacing, lifecycleOwner) {
        var lifecycleActive = true
        var boundPreview: Preview? = null
        var boundVideoCapture: VideoCapture<Recorder>? = null
        var provider: ProcessCameraProvider? = null
        val listener = ContextCompat.getMainExecutor(context)
        // This re-arms delivery after an earlier disposal set the flag to true. A lens flip is one
        // case, since it disposes the old effect and starts a new one.
        discardRecording = false

        // Re-check permissions when returning from the system settings.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                granted = requiredPermissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            }
        }
        // When an observer is added, the lifecycle replays events up to the current state. If the
        // owner is already resumed, the permission re-check therefore also runs right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        // This runs only from onDispose. lifecycleActive stops a late provider callback from
        // binding, and the discard flag plus close() end any active recording without reporting
        // it.
        fun releaseCameraCallbacks() {
            lifecycleActive = false
            discardRecording = true
            recording?.close()
            recording = null
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Only the use cases bound by this effect run are unbound. If the provider future
            // never completed, provider is still null and nothing is unbound.
            boundPreview?.let { provider?.unbind(it) }
            boundVideoCapture?.let { provider?.unbind(it) }
            videoCapture = null
        }

        if (granted) {
            val future = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor, so the Compose state writes inside it happen
            // on the main thread.
            future.addListener(
                {
                    // The effect may already be disposed when the provider becomes available.
                    if (lifecycleActive) {
                        // Any exception from future.get() or from binding is turned into the
                        // camera-start failure message. In that case videoCapture stays null,
                        // which keeps the record button disabled.
                        runCatching {
                            val cameraProvider = future.get()
                            val preview = Preview.Builder()
                                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                                .build()
                                .apply { setSurfaceProvider(previewView.surfaceProvider) }

                            // The recorder prefers FHD. If the device cannot provide it, the
                            // fallback picks the nearest lower quality, and failing that one
                            // higher than HD.
                            val recorder = Recorder.Builder()
                                .setQualitySelector(
                                    QualitySelector.from(
                                        Quality.FHD,
                                        FallbackStrategy.lowerQualityOrHigherThan(Quality.HD)
                                    )
                                )
                                .setAspectRatio(AspectRatio.RATIO_4_3)
                                .build()

                            val capture = VideoCapture.withOutput(recorder)

                            provider = cameraProvider
                            boundPreview = preview
                            boundVideoCapture = capture
                            // Clearing all bindings first removes use cases still bound to the
                            // previously selected lens before the new selector is bound.
                            cameraProvider.unbindAll()
                            cameraProvider.bindToLifecycle(lifecycleOwner, lensFacing, preview, capture)
                            // videoCapture is published only after binding succeeds. The record
                            // button's enabled state depends on it being non-null.
                            videoCapture = capture
                        }.onFailure {
                            message = "相机启动失败，请重新进入页面后重试。"
                        }
                    }
                },
                listener
            )
        }

        onDispose { releaseCameraCallbacks() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The same remembered PreviewView is reused on every rebind, so flipping the lens does not
        // create a new view.
        if (granted) AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    TextButton(
                        onClick = {
                            discardRecording = true
                            recording?.stop()
                            currentOnBack.value()
                        },
                        content = { Text("返回") }
                    )
                    // While recording, the header shows elapsed time from durationMs. When idle,
                    // it shows a reading prompt.
                    Text(
                        text = if (recording != null) {
                            "录制中 ${formatSeconds(durationMs.toDouble())} 秒"
                        } else "请完整朗读授权内容",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(1f)
                    )
                    // Flipping is blocked while starting, recording or stopping. A lens change
                    // would dispose the effect and close the active recording as discarded.
                    TextButton(
                        onClick = {
                            lensFacing = if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA
                            else CameraSelector.DEFAULT_FRONT_CAMERA
                        },
                        content = { Text("翻转") },
                        enabled = recording == null && !starting && !stopping
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 240.dp)
                        .backgroundRoundedCorner(12.dp, Color.Black.copy(alpha = 0.65f))
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = consent.consentText,
                        color = Color.White,
                        fontSize = 20.sp
                    )
                    Text(
                        text = describeMediaRequirements(requirements),
                        color = Color(0xFFC9CDD4),
                        fontSize = 13.sp
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .backgroundRoundedCorner(12.dp, Color.Black.copy(alpha = 0.6f))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                message?.let { text ->
                    Text(
                        text,
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }

                // Without both permissions, a request button appears in place of the record
                // button, and no preview view is composed.
                if (!granted) {
                    Text(
                        text = "需要使用相机拍摄本人画面，并使用麦克风录制授权朗读。",
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                    Button(
                        onClick = { permissionLauncher.launch(requiredPermissions) },
                        content = { Text("授权并拍摄") }
                    )
                } else {
                    Text("本人正对镜头，画面中仅保留一张人脸", color = Color.White, fontSize = 14.sp)
                    Button(
                        onClick = {
                            val current = recording
                            if (current != null) {
                                // stopping keeps the button disabled and shows the saving label
                                // until the Finalize event clears it.
                                stopping = true
                                current.stop()
                            } else {
                                val video = videoCapture
                                if (video != null) {
                                    // starting disables the button right away, which blocks a
                                    // second tap from launching another start while this one is
                                    // still suspended.
                                    starting = true
                                    scope.launch(commonExceptionHandler) {
                                        try {
                                            // A random UUID name under a cache subdirectory gives
                                            // each attempt its own file.
                                            val outputFile = File(context.cacheDir, "face_authorization/${UUID.randomUUID()}.mp4")
                                            currentOnOwnFile.value(outputFile)
                                            withContext(Dispatchers.IO) {
                                                val parent = outputFile.parentFile
                                                // If the directory is missing and cannot be created,
                                                // check() throws IllegalStateException. The generic
                                                // catch below turns that into the start-failure
                                                // message.
                                                check(parent != null && (parent.isDirectory || parent.mkdirs()))
                                            }
                                            // This check runs after the IO suspension, because
                                            // back navigation, disposal or pausing may have
                                            // happened in the meantime. In any of those cases the
                                            // recording is not started.
                                            if (discardRecording || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
                                            // Reaching either limit ends the recording with a
                                            // Finalize event whose hasError() is true; that case is
                                            // checked before the error branch below and keeps the file.
                                            val outputOptions = FileOutputOptions.Builder(outputFile)
                                                .setDurationLimitMillis(requirements.maxVideoDurationMs.toLong())
                                                .setFileSizeLimit(requirements.maxVideoBytes)
                                                .build()
                                            // Audio permission is checked again right before
                                            // withAudioEnabled. Setting granted to false re-runs
                                            // the effect without binding and brings back the
                                            // permission prompt.
                                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                                != PackageManager.PERMISSION_GRANTED
                                            ) {
                                                granted = false
                                                return@launch
                                            }
                                            durationMs = 0L
                                            // Recording events are delivered on the main executor,
                                            // so the state writes in this listener run on the main
                                            // thread.
                                            recording = video.output.prepareRecording(context, outputOptions)
                                                .withAudioEnabled()
                                                .start(context.mainExecutor) { event ->
                                                    when (event) {
                                                        is VideoRecordEvent.Status ->
                                                            durationMs = event.recordingStats.recordedDurationNanos / 1_000_000L

                                                        is VideoRecordEvent.Finalize -> {
                                                            // These are reset on every Finalize, whether it is
                                                            // discarded, failed or successful. That returns the
                                                            // button to its idle state.
                                                            recording = null
                                                            stopping = false
                                                            when {
                                                                // A discarded recording is not reported through
                                                                // onRecorded, whether it ended by back navigation or
                                                                // by disposal.
                                                                discardRecording -> {
                                                                    Unit
                                                                }

                                                                event.error == VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED ||
                                                                    event.error == VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                                                                    currentOnRecorded.value(outputFile)
                                                                }

                                                                event.hasError() -> {
                                                                    message = "录制失败，请检查麦克风权限后重新录制。"
                                                                }

                                                                else -> {
                                                                    currentOnRecorded.value(outputFile)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                        } catch (cancellation: CancellationException) {
                                            // Cancellation is rethrown so that coroutine
                                            // cancellation keeps propagating instead of being
                                            // treated as a start failure below.
                                            throw cancellation
                                        } catch (_: Exception) {
                                            message = "无法开始录制，请检查相机及麦克风权限后重试。"
                                        } finally {
                                            // starting is cleared whether the recording started,
                                            // returned early or failed. From then on, recording,
                                            // not starting, controls the button.
                                            starting = false
                                        }
                                    }
                                }
                            }
                        },
                        enabled = videoCapture != null && !starting && !stopping &&
                            (recording == null || durationMs >= requirements.minVideoDurationMs),
                        content = { recordButtonLabel(requirements, stopping, starting, recording, durationMs) },
                    )
                }
            }
        }
    }
}

/**
 * The label follows a fixed priority: stopping first, then starting, then idle, then whether the
 * minimum duration has been reached. A stop in progress therefore shows the saving label even
 * though recording is still non-null.
 */
@Composable
private fun RowScope.recordButtonLabel(
    requirements: FaceAuthorizationMediaRequirements,
    stopping: Boolean,
    starting: Boolean,
    recording: Recording?,
    durationMs: Long
) = Text(
    if (stopping) "正在保存…"
    else if (starting) "正在准备…"
    else if (recording == null) "开始录制"
    else if (durationMs < requirements.minVideoDurationMs)
        "至少录制 ${formatSeconds(requirements.minVideoDurationMs)} 秒" else "完成录制",
)
