/*
 * Polls hotTextPage for one awemeId every five seconds until the first item has non-empty content.
 * It then writes that text into etScript and places the cursor at its end.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.HotTextPageData
import com.selretix.chanjing.entity.editor.HotTextPageRequest
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun ScriptEditorActivity.pollingScript(awemeId: String) {
    try {

        val pageRequest =
            HotTextPageRequest(Collections.singletonList(awemeId), 1, 1)

        var researchResult: DataResponse<HotTextPageData> =
            (aiCreateRepository!!.hotTextPage(pageRequest)).first()

        // The loop exits only on code 0 with a non-empty first content; error codes and empty
        // lists just wait and retry.
        while (true) {
            val updated = researchResult.code == 0
                    && researchResult.data?.list?.isNotEmpty() == true
                    && !researchResult.data?.list?.get(0)?.content.isNullOrEmpty()
            if (updated) break
            // delay responds to cancellation, so cancelling aiJob ends the loop here.
            delay(5000L) // 5000ms
            researchResult = (aiCreateRepository!!.hotTextPage(pageRequest)).first()
        }
        // 拉取成功，填入文案
        dismissLoading()
        (researchResult.data?.list?.get(0)?.content ?: "").let { preResearchText ->
            binding!!.etScript.setText(preResearchText)
            binding!!.etScript.setSelection(preResearchText.length)
            return
        }
    } catch (e: Exception) {
        // Cancellation passes through. A failed request or a null binding closes the loading
        // dialog and shows a toast.
        if (e is CancellationException) throw e
        dismissLoading()
        Toast.makeText(this, "提取失败，请重试", Toast.LENGTH_SHORT).show()
    }
}
