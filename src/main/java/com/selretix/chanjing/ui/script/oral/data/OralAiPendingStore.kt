/*
 * Keeps at most one pending AI generation request per user and space in private SharedPreferences,
 * so that a request whose outcome was never confirmed can be recovered later. write records the
 * request id and mode before generation starts, markAccepted adds the task id once the request is
 * accepted, and clear removes the entry only for the matching request id. One mutex serializes
 * every read-modify-write, and every read validates the stored record again.
 */
package com.selretix.chanjing.ui.script.oral.data

import android.content.Context
import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID

class OralAiPendingStore(context: Context) {
    private val prefs = context.getSharedPreferences("oral-ai-pending", Context.MODE_PRIVATE)
    private val mutex = Mutex()

    suspend fun read(binding: OralAiBinding): OralAiPendingRecord? = withContext(Dispatchers.IO) {
        mutex.withLock {
            readRecord(binding)
        }
    }

    suspend fun write(binding: OralAiBinding, requestId: String, mode: String?) =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val current = readRecord(binding)
                // A different pending request id blocks the new one, while repeating the same id
                // is allowed.
                if (current != null && current.requestId != requestId) {
                    error("还有未确认的生成请求，请先查回或在历史核对")
                }
                require(mode == null || mode in arrayOf("normal", "deep")) { "原生成模式无效" }
                require(current?.mode == null || mode == null || current.mode == mode) { "原生成模式不匹配" }
                // On a repeat write the existing record is kept unchanged, so its original mode
                // and any task id survive.
                val next = current ?: OralAiPendingRecord(requestId, binding, mode = mode)
                // commit is synchronous and returns false on failure, so the caller learns before
                // generation is started.
                check(
                    prefs.edit().putString(
                        buildKey(binding),
                        Json.encodeToString(OralAiPendingRecord.serializer(), next),
                    ).commit()
                ) { "请求身份保存失败，未发起生成" }
            }
        }

    suspend fun markAccepted(binding: OralAiBinding, requestId: String, taskId: String, mode: String? = null) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Accepting a request that was never written is rejected.
                val current = readRecord(binding) ?: throw IllegalArgumentException("原请求恢复身份缺失")
                val next = acceptRecord(current, requestId, taskId, mode)
                check(
                    prefs.edit().putString(
                        buildKey(binding),
                        Json.encodeToString(OralAiPendingRecord.serializer(), next),
                    ).commit()
                ) { "任务身份保存失败，请继续查回原请求" }
            }
        }
    }

    suspend fun clear(binding: OralAiBinding, requestId: String) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // A stale request id leaves the entry alone, so a newer pending request is not
            // removed.
            if (readRecord(binding)?.requestId == requestId) {
                check(prefs.edit().remove(buildKey(binding)).commit())
            }
        }
    }

    private fun readRecord(binding: OralAiBinding): OralAiPendingRecord? {
        val raw = prefs.getString(buildKey(binding), null) ?: return null
        // Older entries hold only the bare request id instead of a JSON record
        val decoded =
            if (raw.startsWith("{")) Json.decodeFromString(OralAiPendingRecord.serializer(), raw)
            else OralAiPendingRecord(raw)
        val stored = decoded.requestId
        // The round trip only accepts the canonical lowercase UUID form, so an uppercase id fails,
        // and so does a legacy bare id that is not a UUID.
        require(UUID.fromString(stored).toString() == stored) { "请求身份无效" }
        // A null task id passes, but a blank one does not.
        require(decoded.taskId?.isNotBlank() != false) { "任务身份无效" }
        require(decoded.mode == null || decoded.mode in arrayOf("normal", "deep")) { "原生成模式无效" }
        require(decoded.status == null || decoded.status == "accepted") { "原恢复阶段无效" }
        require(decoded.status != "accepted" || decoded.taskId != null) { "已受理任务身份缺失" }
        require(
            decoded.binding?.let {
                it.userId.isNotBlank() && it.draftId.isNotBlank() && it.revision >= 0
            } ?: true
        ) { "原草稿身份无效" }
        // Only the user and space are compared here; draftId and revision are not checked against
        // the caller's binding.
        require(
            decoded.binding == null ||
                (decoded.binding.userId == binding.userId && decoded.binding.spaceId == binding.spaceId)
        ) { "请求所属账号或空间不匹配" }
        return decoded
    }

    /**
     * Length prefixes keep keys unambiguous: user "a:b" with space "c" gives "3:a:b:1:c", which
     * differs from user "a" with space "b:c", giving "1:a:3:b:c".
     */
    private fun buildKey(binding: OralAiBinding): String =
        "${binding.userId.length}:${binding.userId}:${binding.spaceId.length}:${binding.spaceId}"
}

/**
 * Pure check-and-copy used by markAccepted, so accepting again with the same task id succeeds.
 */
fun acceptRecord(record: OralAiPendingRecord, requestId: String, taskId: String, mode: String?): OralAiPendingRecord {
    require(record.requestId == requestId) { "请求身份不匹配" }
    require(taskId.isNotBlank()) { "任务身份无效" }
    require(record.taskId == null || record.taskId == taskId) { "原请求已关联其他任务" }
    require(mode == null || mode in arrayOf("normal", "deep")) { "原生成模式无效" }
    require(record.mode == null || mode == null || record.mode == mode) { "原生成模式不匹配" }
    // A stored mode wins, and the given mode fills in only when none was stored.
    return record.copy(taskId = taskId, status = "accepted", mode = record.mode ?: mode)
}
