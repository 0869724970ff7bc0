/*
 * Tracks video matting tasks. The first lookup of a task starts a polling coroutine that emits the
 * task's final state to a shared flow. Views bound to a task share one progress value, which a
 * single animator per task drives toward 80. Callers bind a view with a task id and unbind it by
 * passing a null or empty id with the same view.
 */
package com.selretix.chanjing.manager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.view.CircularProgressView
import com.selretix.lib_utils.sp.MMKVUtils
import com.squareup.moshi.JsonClass
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object MattingResultManager {

    @JsonClass(generateAdapter = true)
    data class TaskState(
        val taskId: String = "",
        val result: Int = -1,
    )


    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Replays the last three states, so collectors that subscribe later still receive recent
     * results.
     */
    private val taskStateFlow = MutableSharedFlow<TaskState>(replay = 3)

    // 安全的公开访问
    val taskState: SharedFlow<TaskState> = taskStateFlow

    internal val resultCache = ConcurrentHashMap<String, Any>()

    /**
     * This runs for the object's lifetime on the IO scope, and results 2, 3 and -2 remove the
     * task's resultCache entry.
     */
    init {
        // Drop cached state once a task reaches a final result
        scope.launch {
            taskState.collect { state ->
                if (state.result in arrayOf(2, 3, -2)) {
                    resultCache.remove(state.taskId)
                }
            }
        }
    }

    private val taskViewInfos = ConcurrentHashMap<String, TaskViewInfo>()
    private val progressAnimators = ConcurrentHashMap<String, ValueAnimator>()
    /**
     * Views are held weakly so they can be collected, and taskIdByView is the reverse lookup used
     * when unbinding.
     */
    private val viewsByTaskId = ConcurrentHashMap<String, MutableList<WeakReference<CircularProgressView>>>()
    private val taskIdByView = WeakHashMap<CircularProgressView, String>()

    /**
     * Returns the cached info, or on the first call creates it, seeds viewProgress from MMKV under
     * a per-task key with a default of 0, and starts one polling loop.
     */
    fun getTaskViewInfo(taskId: String): TaskViewInfo {
        var info = taskViewInfos[taskId]

        if (info != null) return info
        info = TaskViewInfo()
        taskViewInfos[taskId] = info
        val key = "_matting_task2_$taskId"
        info.viewProgress = MMKVUtils.readValue(0, key) as Int

        scope.launch {
            // The loop ends only on status 2 or 3; any other status, or a successful response
            // without data, retries after 500 ms.
            while (true) {
                val response = runCatching {
                    EditorRepository.queryVideoMattingTaskStatus(taskId)
                }.getOrNull()
                if (response != null && response.isSuccess) {
                    val taskInfo = response.data
                    if (taskInfo == null) {
                        delay(500)
                        continue
                    }
                    // When a picture path is present, the loop waits 5 seconds before acting on
                    // the status.
                    if (taskInfo.picPath.isNotEmpty()) {
                        delay(5000)
                    }
                    when (taskInfo.status) {
                        2 -> {
                            // Starts fetching the picture through Glide as a file without waiting
                            // for it, and ignores any thrown error so the state is still emitted.
                            runCatching {
                                Glide.with(App.instance).asFile()
                                    .load(taskInfo.picPath).submit()
                            }
                            taskStateFlow.emit(TaskState(taskId, 2))
                            break
                        }

                        3 -> {
                            taskStateFlow.emit(TaskState(taskId, 3))
                            break
                        }

                        else -> {
                            delay(500)
                            continue
                        }
                    }
                } else {
                    // A failed call or an unsuccessful response waits 10.5 seconds in total before
                    // the next query.
                    delay(10000)
                    delay(500)
                }
            }
        }
        return info
    }

    /**
     * A null or empty taskId unbinds the view from its previous task, and the task's animator is
     * cancelled once no live view remains.
     */
    fun bindProgressView(taskId: String?, view: CircularProgressView) {
        if (taskId.isNullOrEmpty()) {
            val boundTaskId = taskIdByView[view] ?: return
            val list = viewsByTaskId[boundTaskId]
            list?.removeAll { it.get() == null }
            list?.firstOrNull { it.get() == view }?.let { list.remove(it) }
            if (list.isNullOrEmpty()) {
                progressAnimators.remove(boundTaskId)?.apply {
                    cancel()
                    removeAllUpdateListeners()
                    removeAllListeners()
                }
            }
            return
        }
        taskIdByView[view] = taskId
        val list = viewsByTaskId[taskId]
            ?: mutableListOf<WeakReference<CircularProgressView>>().also { viewsByTaskId[taskId] = it }
        if (list.none { it.get() == view }) {
            list.add(WeakReference(view))
        }
        val info = getTaskViewInfo(taskId)
        // Each task has only one animator; if one is already running, the new view just shows the
        // current progress.
        if (progressAnimators[taskId] == null) {
            if (info.viewProgress >= 80) {
                view.progress = info.viewProgress
            } else {
                val animator = ValueAnimator.ofInt(info.viewProgress, 80).apply {
                    // The duration scales 180000 ms by the remaining fraction up to 80; for
                    // example, starting from 20 gives (60/80)*180000 = 135000 ms.
                    duration = ((80 - info.viewProgress) / 80f * (60 * 3000).toFloat()).toLong()
                    val progress = Ref.IntRef().apply { this.element = -1 }
                    addUpdateListener {
                        info.viewProgress = it.animatedValue as Int
                        // Frames whose integer value has not changed are skipped, so views update
                        // only on a new value.
                        if (progress.element == info.viewProgress) return@addUpdateListener
                        val currentList = viewsByTaskId[taskId] ?: return@addUpdateListener
                        currentList.removeAll { it.get() == null }
                        progress.element = info.viewProgress
                        currentList.forEach { viewRef ->
                            val v = viewRef.get() ?: return@forEach
                            // Each update is posted as a main-dispatcher coroutine that reads
                            // progress.element when it runs, which may already be a later value.
                            scope.launch(Dispatchers.Main) {
                                v.progress = progress.element
                            }
                        }
                    }
                    interpolator = LinearInterpolator()
                    start()
                }
                // The animator is stored so that later binds reuse it and the last unbind can
                // cancel it, and a new animator resumes from info.viewProgress.
                progressAnimators[taskId] = animator
            }
        } else {
            view.progress = info.viewProgress
        }
    }

    class TaskViewInfo {
        var viewProgress = 0
    }
}

/**
 * Removes the task's resultCache entry when the task id changes or the composable leaves
 * composition, and returns the local progress state's value.
 */
@Composable
fun rememberTaskProgress(taskId: String?): Int {
    val progress = remember { mutableStateOf(0) }

    DisposableEffect(taskId) {
        onDispose {
            if (!taskId.isNullOrEmpty()) {
                MattingResultManager.resultCache.remove(taskId)
            }
        }
    }

    return progress.value
}
