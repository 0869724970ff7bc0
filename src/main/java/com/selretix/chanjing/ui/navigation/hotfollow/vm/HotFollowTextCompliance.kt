/*
 * Screens hot-follow text and reports the outcome as a UiState holding the trimmed text: blank
 * input gives Idle, digit-only input fails locally, and the remote check's verdict or failure
 * decides between Success and Error.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.common.state.UiState
import kotlin.coroutines.cancellation.CancellationException

/** 文本合规校验：去除首尾空白后，纯数字直接拒绝，其余经 [CommonController.commonCheckWithAuth] 校验。 */
suspend fun checkHotFollowTextCompliance(
    commonController: CommonController,
    text: String,
): UiState<String> {
    val value = text.trim()
    // Whitespace-only input counts as no input, not as an error.
    if (value.isEmpty()) return UiState.Idle
    if (value.all(Char::isDigit)) {
        return UiState.Error(value, "输入内容不可为纯数字，请重试")
    }
    // runCatching also catches coroutine cancellation, so onFailure rethrows it to keep the caller
    // cancellable.
    return runCatching {
        commonController.commonCheckWithAuth(
            type = "text",
            request = CommonCheck.Request(text = value),
        )
    }.fold(
        onSuccess = { response ->
            if (response.success && response.data?.isLegal == true) {
                UiState.Success(value)
            } else {
                UiState.Error(value, "存在违规内容")
            }
        },
        onFailure = { e ->
            if (e is CancellationException) throw e
            UiState.Error(value, e.message ?: "文本校验失败，请重试")
        },
    )
}
