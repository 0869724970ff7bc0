/*
 * Holds a reference video, a script form and a submitting flag as read-only state flows.
 * submitScript checks the video id and theme, then runs a coroutine that builds headers and a
 * request on the IO dispatcher and sends them through the controller. A task id goes to onSuccess;
 * any other outcome shows a toast. The finally block clears the flag and calls onFailure when no
 * task id was delivered. cancel stops the running submit, and clampTheme replaces the form with a
 * copy whose theme is shortened.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.dto.ScriptTaskSubmit
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 热点跟随·文案助手
 */
class HotFollowCreateReqRp(
    private val controller: HotFollowController
) : CommonVM() {
    /** 当前提交请求的 Job */
    private var submitJob: Job? = null

    /**
     * 参考视频
     */
    internal val referenceState = MutableStateFlow<ReferenceVideo?>(null)
    val reference: StateFlow<ReferenceVideo?> = referenceState.asStateFlow()

    /**
     * 表单
     */
    private val formState = MutableStateFlow(ScriptForm())
    val form: StateFlow<ScriptForm> = formState.asStateFlow()


    /**
     * 提交中状态，防止重复提交
     */
    internal val submitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = submitting.asStateFlow()

    /**
     * 提交
     * @param onSuccess taskId
     */
    fun submitScript(
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        // A null reference and a null awemeId both become "" and fail the blank check below.
        val ref = reference.value?.awemeId ?: ""
        // A repeat call while a submit runs returns without calling onFailure.
        if (submitting.value) return
        if (ref.isBlank()) {
            toast("参考视频信息缺失")
            onFailure()
            return
        }


        // The form is read once here, so edits made during the request do not change what is sent.
        val currentForm = form.value
        // "  abc " is sent as "abc"; a theme of only whitespace is rejected.
        val theme = currentForm.theme.trim()


        if (theme.isBlank()) {
            toast("请输入更完整的跟创内容")
            onFailure()
            return
        }
        // Set before launch so an immediate second call stops at the guard above.
        submitting.value = true
        submitJob = viewModelScope.launch {
            var success = false
            try {
                val result = withContext(Dispatchers.IO) {
                    // runCatching turns any exception from header building or the controller call
                    // into a failed Result.
                    runCatching {
                        val deviceInfo = DeviceUtils.instance.fullDeviceInfo
                        val token = UserManager.token
                        val headers = mapOf(
                            "X-Device-Model" to deviceInfo,
                            "Authorization" to (token ?: "")
                        )
                        val more = currentForm.more
                        val request = ScriptTaskSubmit.Request(
                            ref,
                            theme,
                            currentForm.duration.apiValue,
                            more.targetUser,
                            more.usageScene,
                            more.contentGoal,
                            more.peopleStyle,
                            more.publishPlatform
                        )
                        controller.scriptTaskSubmit(headers, request)
                    }
                }
                // Callbacks and toasts are skipped if the job was cancelled after the call
                // returned.
                result.onSuccess { dto ->
                    if (isActive) {
                        if (dto.success) {
                            val taskId = dto.data?.taskId
                            // A success response without a non-blank taskId still counts as a
                            // failure.
                            if (!taskId.isNullOrBlank()) {
                                success = true
                                onSuccess(taskId)
                            } else {
                                toast("提交失败")
                            }
                        } else {
                            toast(dto.msg)
                        }
                    }
                }
                result.onFailure { e ->
                    if (isActive && e !is CancellationException) {
                        e.message?.let { msg -> toast(msg) }
                    }
                }
            } finally {
                // Runs on success, failure and cancellation, so onFailure fires exactly once
                // whenever success stayed false.
                submitting.value = false
                submitJob = null
                if (!success) onFailure()
            }
        }
    }


    /** Cancels a running submit; its finally block clears the submitting flag and reports the failure. */
    fun cancel() {
        submitJob?.cancel()
        submitJob = null
    }

    /**
     * Every field comes from the argument, not the current state. The theme keeps only its first
     * 200 characters, so 250 become 200.
     */
    fun clampTheme(form: ScriptForm) {
        val clampedTheme = form.theme.take(200)
        formState.value = form.copy(theme = clampedTheme)
    }


}
