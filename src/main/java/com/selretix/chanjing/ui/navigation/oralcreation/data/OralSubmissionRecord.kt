/*
 * Models one submission of oral content and merges later status updates into it without letting
 * its identities or terminal outcomes change. applyResult folds a remote OralVideoResult into the
 * record, and reconcile merges two copies of the same submission. Both return a new copy and throw
 * IllegalArgumentException on any conflict.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralSubmissionRecord(
    val owner: OralOwner,
    val draftId: String,
    val revision: Long,
    val requestId: String,
    val content: String,
    val status: String = "unknown",
    val taskId: String = "",
    val finalUrl: String = "",
    val message: String = "",
    val settlement: String = "",
    val projectId: String = "",
    val protocol: String = "legacy_content",
) {
    /**
     * Only rejected, failed and succeeded are terminal; every other status, including the default
     * unknown, can still move.
     */
    val terminal: Boolean
        get() = status in listOf("rejected", "failed", "succeeded")

    fun applyResult(result: OralVideoResult): OralSubmissionRecord {
        require(result.requestId == requestId) { "提交身份不一致" }
        require(result.status in listOf("unknown", "accepted", "running", "rejected", "failed", "succeeded")) { "提交状态无效" }
        // An unknown result carries no state, so only its message is taken, and a blank message
        // keeps the current one.
        if (result.status == "unknown") return copy(message = result.message.ifBlank { message })
        require(result.projectId.isNotBlank()) { "真实工程身份缺失" }
        require(projectId.isBlank() || projectId == result.projectId) { "云工程身份已改变" }
        require(taskId.isBlank() || result.taskId.isBlank() || taskId == result.taskId) { "任务身份已改变" }
        require(result.status != "succeeded" || result.url.isNotBlank()) { "成片地址缺失" }
        // Once terminal, a record accepts only a repeat of the same status: succeeded followed by
        // failed throws.
        require(!terminal || status == result.status) { "任务终态不能改变" }
        return copy(status = result.status, taskId = result.taskId.ifBlank { taskId }, finalUrl = result.url, message = result.message, settlement = result.settlement, projectId = result.projectId)
    }

    fun reconcile(record: OralSubmissionRecord): OralSubmissionRecord {
        val recordTaskId = record.taskId
        val recordProjectId = record.projectId
        val recordStatus = record.status
        require(owner == record.owner && draftId == record.draftId && revision == record.revision && requestId == record.requestId && content == record.content && protocol == record.protocol) { "提交意图身份冲突" }
        require(projectId.isBlank() || recordProjectId.isBlank() || projectId == recordProjectId) { "云工程不可替换" }
        require(taskId.isBlank() || recordTaskId.isBlank() || taskId == recordTaskId) { "已受理任务不可替换" }
        // A terminal record is never replaced by a non-terminal one.
        if (terminal && !record.terminal) return this
        require(!terminal || status == recordStatus) { "提交终态不可替换" }
        // An unknown incoming copy contributes only its message, unless this record is still
        // prepared, in which case the rule below decides.
        if (recordStatus == "unknown" && status != "prepared") return copy(message = record.message.ifBlank { message })
        // Otherwise the incoming copy wins, except that running is not stepped back to accepted
        // and a refunded settlement is not undone.
        return if ((status == "running" && recordStatus == "accepted") || (settlement == "refunded" && record.settlement != "refunded")) this else record
    }
}
