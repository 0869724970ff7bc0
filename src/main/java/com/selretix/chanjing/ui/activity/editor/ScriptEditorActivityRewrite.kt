/*
 * Sends the current text to the AI create repository and collects its flow with
 * AiRewriteCollector, which handles each response.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.AICreateContextRequest

internal suspend fun ScriptEditorActivity.rewriteScript(currentText: String) {
    try {
        val request = AICreateContextRequest(currentText)
        aiCreateRepository!!
            .createContext(request)
            .collect(AiRewriteCollector(this))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogPrinter.instance.logWarning("ScriptEditorActivity.onAiRewrite - Failed", e)
        hideLoading()
        Toast.makeText(
            this,
            "AI改写失败: ${e.message}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
