/*
 * Gates an action behind a disclaimer: show runs it at once or parks it and raises visible,
 * confirm saves the agreement and runs the parked action only on success, and dismiss drops it and
 * cancels the save.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * AIGC 免责声明的纯流程门禁：它不构造 Compose 弹窗，只负责避免重复展示、保存成功后执行挂起动作。
 */
class AigcDisclaimerAction(
    private val scope: CoroutineScope,
    private val saveAgreement: suspend () -> Boolean,
) {
    private var pendingAction: (() -> Unit)? = null
    private var confirmJob: Job? = null
    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()
    var enabled = false
    var confirmed = false

    /**
     * immediate 为 true 时不展示弹窗、直接执行动作，但保留同页内已确认的本地兜底状态。
     */
    fun show(action: () -> Unit, immediate: Boolean) {
        // Ignores calls while a dialog is shown or a save runs, so the action runs at most once.
        if (!enabled || confirmed || pendingAction != null || confirmJob?.isActive == true) return
        if (immediate) {
            if (!confirmed) {
                confirmed = true
                action()
            }
        } else {
            pendingAction = action
            _visible.value = true
        }
    }

    /**
     * 用户确认后先保存服务端状态，服务端明确成功后才触发真正的生成请求。
     */
    fun confirm() {
        val action = pendingAction ?: return
        pendingAction = null
        _visible.value = false
        if (enabled) {
            // A failed save leaves confirmed false and drops the action, and the dialog is already
            // hidden by then.
            confirmJob = scope.launch {
                if (saveAgreement()) {
                    ensureActive()
                    // enabled and confirmed are checked again because either may change while
                    // saveAgreement suspends.
                    if (enabled && !confirmed) {
                        confirmed = true
                        action()
                    }
                }
            }
        }
    }

    /**
     * 取消时只关闭当前弹窗，不保存确认结果，并取消进行中的保存任务。
     */
    fun dismiss() {
        pendingAction = null
        _visible.value = false
        confirmJob?.cancel()
        confirmJob = null
    }

}
