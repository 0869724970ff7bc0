/*
 * Runs the script-generation flow. It submits a request, polls the task detail every five seconds,
 * and exposes the resulting title and scenes alongside a simulated progress bar and rotating tips.
 * generate clears old state, starts the loading visuals, submits through HotFollowCreateReqRp,
 * then hands the task id to startPolling, which applies the scenes and navigates once the task is
 * ready. loadDetail fetches a task once and falls back to polling while it is still pending;
 * regenerate either receives scenes directly or a task id to poll. _currentTaskId and _loading act
 * as shared guards: a poll result is dropped when the id has changed or loading was switched off.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.HotFollowScript
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.scriptTaskDetailWithAuth
import com.selretix.chanjing.net.dto.ScriptSceneDto
import com.selretix.chanjing.net.dto.ScriptTaskDetailResp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowMapper
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptTaskStatus
import com.selretix.chanjing.ui.navigation.hotfollow.proto.scriptLoadingTips

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HotFollowScriptRp(savedStateHandle: SavedStateHandle, private val controller: HotFollowController) : CommonVM() {
    // State
    private val _currentTaskId = MutableStateFlow(savedStateHandle.get<String>("taskId") ?: "")
    /**
     * Seeded from the saved-state key "taskId", or empty when absent; a blank id means no task,
     * and loadDetail, startPolling and regenerate all return early on it.
     */
    val currentTaskId: StateFlow<String> = _currentTaskId.asStateFlow()
    private val _loading = MutableStateFlow(false)
    internal val loading = _loading.asStateFlow()
    /**
     * first() throws if scriptLoadingTips is empty, so the tip list must have at least one entry.
     */
    private val _loadingTip = MutableStateFlow(scriptLoadingTips.first())
    val loadingTip: StateFlow<String> = _loadingTip.asStateFlow()
    /**
     * Holds 0 to 100; the simulated ticker stops at 96, and only a ready task or an immediate
     * regenerate result sets 100.
     */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()
    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()
    private val _scenes = MutableStateFlow<List<ScriptSceneUi>>(emptyList())
    val scenes: StateFlow<List<ScriptSceneUi>> = _scenes.asStateFlow()
    // The editable flows behind title and scenes, for the script page's edit handlers.
    internal val titleState: MutableStateFlow<String> get() = _title
    internal val scenesState: MutableStateFlow<List<ScriptSceneUi>> get() = _scenes
    /**
     * The id, loading, progress and error flows are writable from outside too; setting loading to
     * false this way makes a running poll ignore its responses.
     */
    internal val taskIdState: MutableStateFlow<String> get() = _currentTaskId
    internal val loadingState: MutableStateFlow<Boolean> get() = _loading
    internal val progressState: MutableStateFlow<Int> get() = _progress
    /**
     * A getter is evaluated on access, after construction, so referring to _errorMessage declared
     * below is fine.
     */
    internal val errorMessageState: MutableStateFlow<String> get() = _errorMessage
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    // Job
    internal var pollingJob: Job? = null
    /**
     * Null means that visual is not running; startPolling with resetLoading true tests these for
     * null, so cancelLoadingVisuals must null them after cancelling.
     */
    private var loadingTipJob: Job? = null
    private var loadingProgressJob: Job? = null

    companion object {
        const val ZERO = 0
        /**
         * Ready needs status Success or missing plus at least one scene. Status Success with an
         * empty scene list is not ready and falls through to the "no scenes" error branches.
         */
        private fun ScriptTaskDetailResp.isTaskReady() = (status == ScriptTaskStatus.Success.code || status == null) && !scenes.isNullOrEmpty()
    }

    /**
     * A null or blank title leaves the previous title in place, and a longer title is cut to 100
     * characters. Scenes get 1-based indexes, so three DTOs become scenes 1, 2, 3; null scenes
     * yield an empty list. Any error message is cleared.
     */
    fun applyScenes(title: String?, scenes: List<ScriptSceneDto>?) {
        val taskId = currentTaskId.value
        if (!title.isNullOrBlank()) this._title.value = title.take(100)
        _errorMessage.value = ""
        _scenes.value = (scenes ?: emptyList()).mapIndexed { index, dto ->
            HotFollowMapper.toScriptSceneUi(dto, index = index + 1)
        }
    }

    /**
     * Submits a script request for [reference] and [form] through [createReqRp]. The previous
     * script is dropped and the loading visuals start first; once the task is submitted it is
     * polled, and the script page opens when its scenes are ready. A failed submit stops loading.
     */
    fun generate(
        createReqRp: HotFollowCreateReqRp,
        reference: ReferenceVideo,
        form: ScriptForm,
        navigator: Navigator,
        commercializationFrom: String,
    ) {
        // The reference and theme are set on createReqRp before submitScript is called.
        createReqRp.referenceState.value = reference
        createReqRp.clampTheme(form)
        // Clearing the id to "" as well makes any response still in flight for the old task fail
        // the id guard.
        pollingJob?.cancel()
        pollingJob = null
        cancelLoadingVisuals()
        _currentTaskId.value = ""
        _title.value = ""
        _scenes.value = emptyList()
        _progress.value = 0
        _errorMessage.value = ""
        _loading.value = true
        // Starting the visuals here means startPolling(resetLoading = true) finds both jobs
        // running and keeps the progress already built instead of restarting from 0.
        startLoadingVisuals()
        // On a failed submit, loading stops but progress stays where the ticker left it.
        createReqRp.submitScript(
            onSuccess = { taskId ->
                startPolling(taskId, true) { id -> navigator.navigate(HotFollowScript(id, commercializationFrom)) }
            },
            onFailure = {
                cancelLoadingVisuals()
                _loading.value = false
            },
        )
    }

    /**
     * Besides cancelling, setting loading to false makes any response already being handled fail
     * the poll guard.
     */
    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
        cancelLoadingVisuals()
        _loading.value = false
    }

    /**
     * Performs a single fetch, not a loop; it only polls by handing off to restartPolling.
     */
    fun loadDetail(taskId: String) {
        if (taskId.isBlank()) return
        // Nothing to do when this task is already shown with scenes.
        if (_currentTaskId.value == taskId && _scenes.value.isNotEmpty()) return
        // Switching to another task stops the old poll and visuals and wipes the old content
        // first.
        if (_currentTaskId.value != taskId) {
            cancelLoadingVisuals()
            pollingJob?.cancel()
            pollingJob = null
            _title.value = ""
            _scenes.value = emptyList()
            _progress.value = 0
            _errorMessage.value = ""
            _loading.value = false
        }
        _currentTaskId.value = taskId
        // This job is not stored in pollingJob, so cancelPolling does not stop it; the id check
        // inside drops its result if the task changed meanwhile.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { controller.scriptTaskDetailWithAuth(taskId) }.onSuccess { detail ->
                if (_currentTaskId.value != taskId) return@launch
                if (!detail.success) {
                    toast(detail.msg.ifBlank { "脚本详情加载失败" })
                    return@onSuccess
                }
                val data = detail.data
                if (data == null) {
                    toast("未返回脚本任务详情")
                    return@onSuccess
                }
                when {
                    // Branch order matters: Failed is checked before readiness, and readiness
                    // before the Success-or-null branch, so that branch only sees finished tasks
                    // without scenes.
                    data.status == ScriptTaskStatus.Failed.code -> {
                        toast(data.errInfo ?: data.failReason ?: "脚本生成失败")
                    }

                    data.isTaskReady() -> {
                        applyScenes(data.title, data.scenes)
                    }

                    data.status == null || data.status == ScriptTaskStatus.Success.code -> {
                        toast(data.errInfo ?: "未返回分镜文案")
                    }

                    else -> restartPolling(taskId)
                }
            }.onFailure { error ->
                if (!isActive) return@launch
                // A failure that arrives after switching tasks is ignored; an error with no
                // message shows no toast.
                if (_currentTaskId.value != taskId) return@launch
                error.message?.let { toast(it) }
            }
        }
    }

    /**
     * onFinished runs in every path, including the early return for a blank id, via the finally
     * block.
     */
    fun regenerate(onTaskId: (String) -> Unit, onResult: (Boolean) -> Unit, onFinished: () -> Unit) {
        val taskId = _currentTaskId.value
        if (taskId.isBlank()) {
            onFinished()
            return
        }
        viewModelScope.launch {
            try {
                _errorMessage.value = ""
                val response = withContext(Dispatchers.IO) {
                    runCatching {
                        controller.scriptTaskRegenerate(
                            headers = mapOf(
                                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                                "Authorization" to (UserManager.token ?: "")
                            ),
                            params = mapOf("task_id" to taskId)
                        )
                    }
                }
                response.onSuccess { data ->
                    if (data.success) {
                        onResult.invoke(true)
                        val regenerateData = data.data
                        val regeneratedScenes = regenerateData?.scenes
                        // Scenes returned directly are applied at once with progress 100 and any
                        // poll stopped. Otherwise the task is polled under the returned id, or the
                        // current one if none was returned.
                        if (regenerateData != null && !regeneratedScenes.isNullOrEmpty()) {
                            val returnedTaskId = regenerateData.taskId
                            // A blank returned id keeps the current task id.
                            if (!returnedTaskId.isNullOrBlank()) _currentTaskId.value = returnedTaskId
                            pollingJob?.cancel()
                            pollingJob = null
                            cancelLoadingVisuals()
                            _loading.value = false
                            _progress.value = 100
                            applyScenes(regenerateData.title, regeneratedScenes)
                        } else {
                            // onTaskId lets the caller track the id that will be polled.
                            val nextTaskId = regenerateData?.taskId?.takeIf { it.isNotBlank() } ?: taskId
                            _currentTaskId.value = nextTaskId
                            onTaskId(nextTaskId)
                            restartPolling(nextTaskId)
                        }
                    } else {
                        // An unsuccessful response reports false and toasts its msg as-is.
                        onResult.invoke(false)
                        toast(data.msg)
                    }
                }
                response.onFailure { error ->
                    onResult.invoke(false)
                    error.message?.let { toast(it) }
                }
            } finally {
                onFinished()
            }
        }
    }

    /**
     * Progress continues from its current value rather than resetting. Each tick adds 1, then
     * waits based on the value before the tick. From 0: 35 ticks at 90 ms take about 3.2 s, 25 at
     * 650 ms about 16 s, 28 at 1050 ms about 29 s, and 8 at 1600 ms about 13 s. At 96 it then
     * idles, rechecking every 1.6 s.
     */
    fun startLoadingVisuals() {
        cancelLoadingVisuals()
        _loadingTip.value = scriptLoadingTips.first()
        loadingProgressJob = viewModelScope.launch {
            while (isActive) {
                val current = _progress.value
                if (current < 96) {
                    _progress.value = current + 1
                }
                val delayMs = when {
                    current < 35 -> 90L
                    current < 60 -> 650L
                    current < 88 -> 1050L
                    else -> 1600L
                }
                delay(delayMs)
            }
        }
        // Tips cycle every 2.4 s and wrap around via the modulo; the first pass rewrites the tip
        // already set above.
        loadingTipJob = viewModelScope.launch {
            var index = 0
            while (isActive) {
                _loadingTip.value = scriptLoadingTips[index % scriptLoadingTips.size]
                index += 1
                delay(2400L)
            }
        }
    }

    fun startPolling(taskId: String, resetLoading: Boolean, onSuccess: (String) -> Unit) {
        if (taskId.isBlank()) return
        _currentTaskId.value = taskId
        _title.value = ""
        _scenes.value = emptyList()
        // Progress is zeroed only on the restart path; the generate path keeps the ticker's value.
        if (!resetLoading) _progress.value = 0
        _errorMessage.value = ""
        // The old job is cancelled here and replaced when the new job is assigned below.
        pollingJob?.cancel()
        _loading.value = true
        if (resetLoading) {
            // Visuals are restarted only if either job is missing.
            if (loadingProgressJob == null || loadingTipJob == null) startLoadingVisuals()
        } else {
            cancelLoadingVisuals()
            startLoadingVisuals()
        }
        // Captured by the loop, so the count persists across polls. Only queued, processing or
        // ready resets it. Failure, failure, queued, failure leaves 1, while three failures with
        // no reset in between end polling with an error.
        var failedRequestCount = 0
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                runCatching { controller.scriptTaskDetailWithAuth(taskId) }.onSuccess { detail ->
                    if (_currentTaskId.value != taskId || !_loading.value) return@onSuccess
                    if (!detail.success) {
                        failedRequestCount += 1
                        if (failedRequestCount >= 3) {
                            showError(detail.msg.ifBlank { "脚本生成失败" })

                            return@launch
                        }
                        return@onSuccess
                    }
                    val data = detail.data
                    if (data == null) {
                        failedRequestCount += 1
                        if (failedRequestCount >= 3) {
                            showError("未返回脚本任务详情")

                            return@launch
                        }
                        return@onSuccess
                    }
                    when {
                        // Still pending, so polling continues with a clean failure count.
                        data.status == ScriptTaskStatus.Queued.code -> failedRequestCount = ZERO
                        data.status == ScriptTaskStatus.Processing.code -> failedRequestCount = ZERO
                        // Loading is cleared before onSuccess runs. onSuccess is launched in
                        // viewModelScope, which uses the main dispatcher, so navigation happens
                        // off the IO thread.
                        data.isTaskReady() -> {
                            failedRequestCount = ZERO
                            applyScenes(data.title, data.scenes)
                            cancelLoadingVisuals()
                            _progress.value = 100
                            _loading.value = false
                            pollingJob = null
                            viewModelScope.launch { onSuccess(taskId) }
                            return@launch
                        }

                        // The task finished without scenes, which ends polling with an error.
                        data.status == ScriptTaskStatus.Success.code -> {
                            showError(data.errInfo ?: "未返回分镜文案")
                            return@launch
                        }

                        data.status == ScriptTaskStatus.Failed.code -> {
                            showError(data.errInfo ?: data.failReason ?: "脚本生成失败")
                            return@launch
                        }

                        // Any status code not handled above ends polling immediately rather than
                        // being retried.
                        data.status != null -> {
                            showError(data.errInfo ?: "任务状态异常")
                            return@launch
                        }

                        else -> {
                            // A missing status with no scenes is tolerated up to three times.
                            failedRequestCount += 1
                            if (failedRequestCount >= 3) {
                                showError(data.errInfo ?: "未返回脚本任务状态")
                                return@launch
                            }
                        }
                    }
                }.onFailure { error ->
                    if (!isActive) return@launch
                    if (_currentTaskId.value != taskId || !_loading.value) return@onFailure
                    // Each thrown error counts toward the limit; cancellation has already exited
                    // through the isActive check above.
                    failedRequestCount += 1
                    if (failedRequestCount >= 3) {
                        showError(error.message ?: "脚本生成失败")

                        return@launch
                    }
                }
                // The first request goes out immediately, and later ones follow 5 s after each
                // attempt.
                delay(5_000L)
            }
        }
    }

    /**
     * With resetLoading false, progress drops to 0 and the visuals restart; the callback does
     * nothing, so completion only updates state.
     */
    private fun restartPolling(taskId: String) = startPolling(taskId, false, onSuccess = { id -> })

    /**
     * Nulling the jobs matters because startPolling decides on restarting the visuals by null
     * checks.
     */
    fun cancelLoadingVisuals() {
        loadingProgressJob?.cancel()
        loadingTipJob?.cancel()
        loadingProgressJob = null
        loadingTipJob = null
    }

    /**
     * Progress keeps its last value, and the message stays in errorMessage until the next reset
     * clears it. pollingJob is only dropped here; the poll loop returns right after calling this.
     */
    fun showError(message: String) {
        cancelLoadingVisuals()
        _loading.value = false
        pollingJob = null
        _errorMessage.value = message
        toast(message)
    }
}
