/*
 * Shows a progress dialog, which the user cannot cancel, while a server-side video task runs, then
 * downloads the result and opens the video editor. onCreateView starts LViewModel's polling for
 * the task id taken from the arguments, and each poll result goes to reportDownloadProgress. The
 * percentage moves in two stages: task progress fills 0 to 80, and download progress fills 80 to
 * 100. The view model's two state flows hold the state that DialogMain collects and animates. A
 * failed task or download passes false to onLaterBtnClickLister and dismisses; a finished download
 * opens the editor, passes true and dismisses.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.video_editor_show
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.concurrent.atomic.AtomicInteger

class VideoCreateDialogFragment : BaseVideoDownloadDialog() {

    var projectName: String? = null
    /**
     * Receives true after a finished download has opened the editor, and false after a failed task
     * or download, just before the dialog dismisses.
     */
    var onLaterBtnClickLister: ((isClick: Boolean) -> Unit)? = null
    private var pollingJob: Job? = null
    /**
     * May be set by the caller; if it is still null or blank when the task finishes, it is filled
     * from the result's id, and it must be non-blank for the editor to open.
     */
    var projectId: String? = null

    private val viewModel: LViewModel by viewModels()

    /**
     * requireArguments throws if the fragment was created without arguments; a missing key yields
     * an empty id, which is still polled.
     */
    val taskId: String by lazy {
        requireArguments().getString("taskId", "")
    }

    // Highest progress reported so far
    private val taskIdCounter1 = AtomicInteger(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own flag to the dialog after this returns.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog closes only through the code paths that call dismiss().
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // A transparent window background, so only the rounded dark Column is visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    @Composable
    fun DialogMain() {
        Box(
            modifier = Modifier
                .width(327.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            val progress by viewModel.progressValue.collectAsStateWithLifecycle()
            // Tweens over 500 ms toward each new value, so a jump such as 40 to 80 counts up
            // instead of snapping.
            val animatedNumber by animateIntAsState(
                targetValue = progress,
                animationSpec = tween(
                    durationMillis = 500, // 动画时长（毫秒）
                    easing = FastOutSlowInEasing // 缓入缓出效果
                )
            )
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF171B22)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = animatedNumber.toString(),
                        color = Color.White,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 6.dp),
                        text = "%",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Gets the same animated value as the number above, so the bar and the digits move
                // together.
                VideoDownloadDialogFragment.ProgressBar(animatedNumber)
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    text = "数字人生成中，请稍后...",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // Starts empty and keeps the last non-empty placate text, because empty texts from
                // the server are never written.
                val tipText by viewModel.tipText.collectAsStateWithLifecycle()
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 6.dp),
                    text = tipText,
                    color = Color(0xFF75787E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }


    override fun onDownloadFailed() {
        toast("下载失败")
        // A throwing callback or dismiss() is only printed, so the failure path cannot crash the
        // fragment.
        runCatching {
            // Both calls sit in one runCatching, so if the callback throws, dismiss is skipped.
            onLaterBtnClickLister?.invoke(false)
            dismiss()
        }.onFailure { exception -> exception.printStackTrace() }
    }

    override fun onDownloadProgress(progress: Int, path: String) {
        // Only strictly higher values are taken, so repeated or out-of-order reports are ignored
        // and the 100 branch runs once.
        if (taskIdCounter1.get() < progress) {
            taskIdCounter1.set(progress)
            // Maps download progress onto the last fifth of the bar: 50 gives 50/100*20 = 10, plus
            // 80 = 90; 100 gives 100.
            viewModel.progressValue.value = (progress / 100f * 20f).toInt() + 80

            if (progress == 100) {
                val id = projectId
                val context = requireContext()
                if (!id.isNullOrBlank()) {
                    // Opens the editor for this project; the launcher settings are passed through
                    // as they stand.
                    val launcher = VideoEditorLauncher.create()
                    launcher.setProjectId(id)
                    launcher.sourceMode = 2
                    launcher.copy = false
                    launcher.start(context)
                } else {
                    toast("旧编辑器能力已下线")
                }
                reportEvent(video_editor_show.copy(optValue = "创建"))
                onLaterBtnClickLister?.invoke(true)
                dismiss()
            }
        }
    }

    /**
     * One polling result: while the task runs (status 10..29) its progress fills the first 80% of
     * the bar and its placate text is shown; once it is done (30..39) polling stops and the video
     * is downloaded, which fills the rest; a failed task (40..49) ends like a failed download.
     */
    private fun reportDownloadProgress(data: ProjectVideoProjectProgressData) {
        // An empty placate text leaves the previous tip on screen.
        if (data.placateText.isNotEmpty()) viewModel.tipText.value = data.placateText
        // Statuses below 10 or from 50 upward match no branch, so polling continues and nothing
        // changes.
        when (data.status) {
            in 10 until 30 -> viewModel.progressValue.value = data.progress.coerceIn(0, 100) * 80 / 100
            in 30 until 40 -> {
                // Polling stops before the download starts, so later polls cannot push the bar
                // back below 80.
                pollingJob?.cancel()
                viewModel.progressValue.value = 80
                if (projectId.isNullOrBlank()) projectId = data.id
                // Hands the video URL to the inherited download, whose progress is mapped onto
                // 80..100 by onDownloadProgress.
                download(data.videoUrl)
            }
            in 40 until 50 -> {
                pollingJob?.cancel()
                onDownloadFailed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The job runs in viewModelScope and is cancelled in onDestroyView, so it polls only while
        // this view exists.
        pollingJob = viewModel.startProjectPolling(taskId) { data ->
            reportDownloadProgress(data)
        }
        val frameLayout = FrameLayout(requireContext())
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                DialogMain()
            }
        }

        // Converts 327 by 262 dp to pixels with the system display metrics and centres the Compose
        // content in the frame; the width matches the Box in DialogMain.
        val dialogLayoutParams = FrameLayout.LayoutParams(
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                327f,
                Resources.getSystem().displayMetrics
            )).toInt(),
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                262f,
                Resources.getSystem().displayMetrics
            )).toInt()
        ).apply {
            gravity = Gravity.CENTER
        }

        frameLayout.addView(composeView, dialogLayoutParams)
        return frameLayout
    }

    override fun onDestroyView() {
        // Cancelled before super so no poll result reaches the fragment after its view is gone.
        pollingJob?.cancel()
        pollingJob = null
        super.onDestroyView()
    }

    class LViewModel : ViewModel() {
        /**
         * Created on the first poll, not with the view model.
         */
        val repository by lazy { ProjectRepository() }

        // 进度条值
        val progressValue = MutableStateFlow(0)
        val tipText = MutableStateFlow("")

        // Polls the project progress once a second until the scope is cancelled
        fun startProjectPolling(
            taskId: String,
            callback: (ProjectVideoProjectProgressData) -> Unit
        ): Job {
            // viewModelScope runs on the main thread, so the callback can update state flows and
            // fragment fields directly.
            return viewModelScope.launch {
                while (isActive) {
                    // Each round collects the response flow to completion before the one-second
                    // delay, so the real interval is the request time plus one second.
                    repository.getVideoProjectProgress(
                        ProjectVideoProjectProgressRequest(taskId)
                    ).collect { response ->
                        Timber.tag("@QQ")
                        Timber.d("taskId = $taskId response-> $response")
                        // A non-zero code or null data is skipped silently, and the loop simply
                        // polls again.
                        if (response.code == 0 && response.data != null) {
                            callback(response.data!!)
                        }
                    }
                    delay(1000)
                }
            }
        }
    }
}
