/*
 * Runs a text compliance check and publishes Success or Error to requestText only when this
 * revision is still the newest.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException

private suspend fun AigcDialogRp.updateText(
    newText: String,
    revision: Long
) {
    val next = try {
        val resp = commonController.commonCheckWithAuth(
            type = "text", request = CommonCheck.Request(text = newText)
        )
        if (resp.success && resp.data != null) {
            if (resp.data.isLegal) {
                UiState.Success(newText)
            } else {
                UiState.Error(newText, "存在违规内容")
            }
        } else {
            UiState.Error(newText, resp.msg.ifBlank { "内容审核失败，请重试" })
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than turned into an Error state.
        throw e
    } catch (e: Throwable) {
        UiState.Error(newText, e.message ?: "内容审核失败，请重试", e)
    }

    // 只有最新一次请求的结果才会写回
    if (revision == textVersion.get()) {
        requestText.value = next
        // Clearing textUpdateJob only here leaves a newer request's job untouched.
        textUpdateJob = null
    }
}
