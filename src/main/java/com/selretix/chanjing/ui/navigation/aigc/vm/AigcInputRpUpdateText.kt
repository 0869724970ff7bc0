/*
 * Validates new text first locally, then with the remote text check, moving requestText through
 * Idle, Loading, and then Error or Success.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData

/** 校验新输入的文本（纯数字与违规内容），并更新 requestText 的状态。 */
internal suspend fun AigcInputRp.applyNewText(newText: String) {
    if (newText.isEmpty()) {
        requestText.value = UiState.Idle
        return
    }
    // Only a Success state counts as previous text, so retyping text that errored or is still
    // loading checks it again.
    val oldValue = (requestText.value as? UiState.Success)?.let { getStateData(it) } ?: ""
    if (oldValue == newText) return

    requestText.value = UiState.Loading(data = oldValue)
    requestText.value = UiState.Loading(data = newText)

    // Digits-only input such as "12345" is rejected before any network call.
    if (newText.all { it.isDigit() }) {
        requestText.value = UiState.Error(newText, "输入内容不可为纯数字，请重试")
        return
    }

    val resp = commonController.commonCheckWithAuth(
        functionCode = "text",
        request = CommonCheck.Request(text = newText),
    )
    val data = resp.data
    // A failed reply, missing data or an illegal verdict all end as Error.
    if (resp.success && data != null && data.isLegal()) {
        requestText.value = UiState.Success(newText)
    } else {
        requestText.value = UiState.Error(newText, "存在违规内容")
    }
}
