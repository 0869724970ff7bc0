/*
 * Fetches a recommended script and writes it into the editor with the cursor at its end, showing a
 * loading dialog for the whole call and reporting each failure by toast.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import java.util.concurrent.CancellationException

internal suspend fun ScriptEditorActivity.loadRandomScript() {
    showLoadingDialog("获取随机文案中...")
    try {
        val res = HttpManager.instance.getController().getRecommendationScript()
        if (!res.success) {
            val msg = res.msg
            Toast.makeText(this, if (msg.isBlank()) "获取随机文案失败" else msg, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // A null or blank script counts as a failure, the same as an unsuccessful response.
        val script = res.data?.script?.takeUnless { it.isBlank() }
        if (script == null) {
            Toast.makeText(this, "获取随机文案失败", Toast.LENGTH_SHORT).show()
            return
        }
        binding!!.etScript.apply {
            setText(script)
            setSelection(text?.length ?: 0)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogPrinter.instance.logWarning("ScriptEditorActivity.setRandomScript - Failed", e)
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()
    } finally {
        hideLoading()
        randomScriptJob = null
    }
}
