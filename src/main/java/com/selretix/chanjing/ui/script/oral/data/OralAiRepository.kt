/*
 * Wraps an OralAiApi so that each call returns its unwrapped data or throws. requireData turns a
 * nonzero response code into OralAiServiceException and a missing payload into an error. Several
 * methods then check that the payload matches the request: entrance, task id or saved text.
 * submitWithTimeout either posts a plain request and takes the returned id, or in deep mode reads
 * the streamed reply until a frame names the accepted task.
 */
package com.selretix.chanjing.ui.script.oral.data

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.script.oral.proto.OralAiOpinionQuery
import com.selretix.chanjing.ui.script.oral.proto.OralAiOpinionRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiResultSaveRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiResultSaveResponse
import com.selretix.chanjing.ui.script.oral.proto.OralAiStreamFrame
import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class OralAiRepository(private val api: OralAiApi, private val moshi: Moshi) {
    companion object {
        private const val SCRIPT_ENTRANCE = "oral_script"

        /**
         * A nonzero code throws with the server message, or a default one if that is blank. A zero
         * code with null data fails through requireNotNull.
         */
        private fun <T> requireData(response: DataResponse<T>): T {
            if (response.code != 0) throw OralAiServiceException(response.code, response.msg.ifBlank { "请求失败，请重试" })
            return requireNotNull(response.data) { "服务响应缺失" }
        }
    }

    suspend fun fetchConfig(token: String) = requireData(api.config(token)).also {
        // The config is accepted only when count is exactly 1, cost, balance and roleId are not
        // negative, and tone and purpose are not empty.
        require(
            it.count == 1 && it.cost >= 0 && it.balance >= 0 && it.roleId >= 0 &&
                it.tone.isNotEmpty() && it.purpose.isNotEmpty()
        ) { "创作配置无效" }
    }
    suspend fun fetchInspiration(token: String) = requireData(api.inspiration(token)).list
    /**
     * The page size is fixed at 20. A null list passes through orEmpty, but a single item from
     * another entrance rejects the whole page.
     */
    suspend fun fetchHistory(token: String, page: Int) = requireData(api.history(token, page, 20, SCRIPT_ENTRANCE)).also { require(it.list.orEmpty().all { t -> t.entrance == SCRIPT_ENTRANCE }) { "历史入口不匹配" } }
    suspend fun fetchDetail(token: String, taskId: String) = requireData(api.detail(token, taskId)).also { require(it.id == taskId && it.entrance == SCRIPT_ENTRANCE) { "任务身份不匹配" } }
    suspend fun saveResult(token: String, taskId: String, resultId: String, text: String, video: String): OralAiResultSaveResponse {
        require(taskId.isNotBlank() && resultId.isNotBlank() && text.isNotBlank()) { "保存结果参数无效" }
        val request = OralAiResultSaveRequest(taskId, resultId, text, video)
        val response = requireData(api.saveResult(token, request))
        // A success code whose echoed fields differ from what was sent still throws, so the caller
        // has to read the original result back.
        check(response.taskId == taskId && response.resultId == request.resultId && response.text == text) { "保存结果未确认，请读回原结果" }
        return response
    }

    suspend fun fetchSubmission(token: String, id: String) = requireData(api.submission(token, id))
    suspend fun submitOpinion(opinion: Int, token: String, resultId: String) {
        // Only the response code is checked; the payload is ignored.
        check(api.opinion(token, OralAiOpinionRequest(resultId, opinion)).code == 0) { "反馈写入未确认" }
    }

    suspend fun readOpinion(token: String, resultId: String) =
        requireData(api.readOpinion(token, OralAiOpinionQuery(resultId))).opinion.takeIf { it in 0..2 } ?: error("反馈状态未确认，请重新读取")

    /**
     * The 30-second limit covers both paths, including the full stream read. The plain path also
     * rejects a blank id.
     */
    suspend fun submitWithTimeout(token: String, request: OralAiRequest, deep: Boolean) = withTimeout(30_000) {
        if (deep) withContext(Dispatchers.IO) { fetchAcceptedDeepId(token, request) }
        else requireData(api.submit(token, request)).also { require(it.isNotBlank()) }
    }

    // Reads the event stream until a frame of type "data_id" carries the accepted task id.
    private suspend fun fetchAcceptedDeepId(token: String, request: OralAiRequest): String = api.deep(token, request).use { response ->
        val source = response.source()
        while (!source.exhausted()) {
            val line = source.readUtf8Line() ?: break
            if (line.isBlank()) continue
            // Each non-blank line must parse as a frame once the "data:" prefix is dropped; a null parse
            // ends the read with an error.
            val frame = moshi.adapter(OralAiStreamFrame::class.java).fromJson(line.removePrefix("data:").trim())
                ?: error("深度思考提交未确认，请查回任务")
            // A frame carrying an error code ends the read at once with that code.
            if (frame.code != 0) throw OralAiServiceException(frame.code, frame.msg.ifBlank { "深度思考提交未确认，请查回任务" })
            val data = frame.data
            if (data?.type == "data_id") {
                require(data.content.isNotBlank())
                return@use data.content
            }
        }
        // If the stream ends without a "data_id" frame, use yields null and the elvis raises the
        // error; use closes the response on every path.
        null
    } ?: error("深度思考提交未确认，请查回任务")
}
