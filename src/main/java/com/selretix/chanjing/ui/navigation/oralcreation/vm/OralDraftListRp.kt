/*
 * Keeps the oral-creation draft list in step with the signed-in owner and polls video submissions
 * that are not finished. The init block watches user info and identity generation. Each change
 * cancels polling, sets the owner on OralDraftList, reloads rows and restarts polling.
 * OralDraftList gets owner lookup, row reading, deletion and a clock as functions, so every reload
 * reads the current owner and runs readLocalRows, which merges stored drafts with submission
 * records. Deletion and polling both recheck owner and binding before acting, so results from an
 * earlier account are not applied.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.toLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OralDraftListRp(
    private val draftStore: OralDraftStore,
    coordinator: OralSessionCoordinator,
    private val exceptionHandler: CoroutineExceptionHandler,
    private val submissionStore: OralSubmissionStore,
    private val videoRepository: OralVideoRepository
) : ViewModel() {
    /**
     * Function references are passed instead of values, so each reload calls currentOwner and
     * readLocalRows at that moment; the last lambda supplies wall-clock milliseconds.
     */
    private val draftList = OralDraftList(
        ::currentOwner,
        ::readLocalRows,
        coordinator::delete,
        { System.currentTimeMillis() }
    )
    /**
     * Holds the one polling loop: refreshTaskStates does not start another while this is active,
     * and an owner change cancels it.
     */
    internal var refreshJob: Job? = null
    val state: StateFlow<OralDraftListState> = draftList.state

    init {
        viewModelScope.launch(exceptionHandler) {
            // Pairs the logged-in owner (null when logged out) with the generation, so a
            // generation change alone still triggers a reload for the same owner. collectLatest
            // cancels an unfinished reload when a newer pair arrives.
            combine(UserManager.userInfoState, UserManager.identityGeneration) { userInfo, generation ->
                userInfo?.takeIf { it.isLogin }?.let {
                    OralOwner(it.userId.toString(), it.epId.orEmpty())
                } to generation
            }.distinctUntilChanged().collectLatest { (owner, _) ->
                refreshJob?.cancel()
                refreshJob = null
                draftList.setOwner(owner)
                draftList.reload()
                refreshTaskStates()
            }
        }
    }

    fun setMessage(message: String?) = draftList.mutableState.update { it.copy(message = message) }

    /**
     * Returns null unless user info, a token and the current identity are all present, so list
     * operations see no owner while signing out or switching.
     */
    private fun currentOwner(): OralOwner? {
        val user = UserManager.userInfoState.value ?: return null
        if (!UserManager.hasToken() || !UserManager.isCurrentIdentity()) return null
        return OralOwner(user.userId.toString(), user.epId.orEmpty())
    }

    fun deleteSelection(
        expectedOwner: OralOwner,
        expectedBinding: Long,
        localIds: List<String>,
        cloudIds: List<String>,
        onCloudUpdated: () -> Unit
    ) {
        viewModelScope.launch(exceptionHandler) {
            // The cloud step checks the binding before the request and again before
            // onCloudUpdated. A non-zero result code throws with the server message, or the
            // fallback text when that message is blank.
            draftList.deleteSelection(expectedOwner, expectedBinding, localIds, cloudIds) { ids ->
                if (!draftList.isCurrentBinding(expectedOwner, expectedBinding)) error("账号或空间已变化")
                val result = VideoProjectRepository().deleteProject(ids = ids).first()
                if (result.code != 0) error(result.msg.ifBlank { "云端删除失败" })
                if (draftList.isCurrentBinding(expectedOwner, expectedBinding)) onCloudUpdated()
            }
        }
    }

    /** Deletes the chosen local draft rows of the current owner. */
    fun deleteRows(rows: List<OralLocalDraftRow>) {
        val current = draftList.state.value
        // With no owner nothing is deleted; only local ids are sent, and the cloud list and
        // callback are empty.
        val owner = current.owner ?: return
        deleteSelection(owner, current.binding, rows.map { it.draftId }, emptyList()) {}
    }

    fun refresh() {
        viewModelScope.launch(exceptionHandler) {
            // Reads the owner directly instead of waiting for the user-info flow to emit.
            draftList.setOwner(currentOwner())
            draftList.reload()
            refreshTaskStates()
        }
    }

    fun refreshTaskStates() {
        // Polls only for the owner and generation captured here. For example, a "running" record
        // keeps active true, so recovery repeats every 5 seconds until every record is terminal
        // and none is refund_pending.
        if (refreshJob?.isActive == true) return
        val owner = currentOwner() ?: return
        val binding = UserManager.identityGeneration.value
        refreshJob = viewModelScope.launch(exceptionHandler) {
            // Keep polling while a submission is still in progress and the identity is unchanged
            while (true) {
                val records = submissionStore.list(owner) { _, _ -> }
                var active = false
                records.forEach { record ->
                    if (!record.terminal || record.settlement == "refund_pending") {
                        try {
                            check(currentOwner() == owner && UserManager.identityGeneration.value == binding)
                            val updated = recoverOralSubmission(
                                videoRepository,
                                submissionStore,
                                { check(draftList.isCurrentBinding(owner, binding)) },
                                record
                            )
                            active =
                                active || updated.status in listOf("accepted", "running") || updated.settlement == "refund_pending"
                            // Reloads only when recovery changed the record and the list still
                            // shows this owner.
                            if (updated != record && draftList.state.value.owner == owner) draftList.reload()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            active =
                                active || record.status in listOf("accepted", "running") || record.settlement == "refund_pending"
                        }
                    }
                }
                if (!active) break
                delay(5_000)
                // Rechecked after the delay, because the identity may have changed while waiting.
                if (currentOwner() != owner || UserManager.identityGeneration.value != binding) break
            }
        }
    }

    private suspend fun readLocalRows(owner: OralOwner): List<OralLocalDraftRow> {
        val rows = draftStore.entries(owner).map { entry ->
            try {
                val snapshot = entry.snapshot ?: error(entry.issue ?: "本机草稿读取失败")
                snapshot.toLocalDraftRow()
            } catch (error: Exception) {
                // An unreadable entry becomes a placeholder row with revision 0 and step PERSON
                // when there is no snapshot, keeping the stored issue text.
                OralLocalDraftRow(owner, entry.draftId, entry.snapshot?.revision ?: 0L, entry.updatedAt, entry.snapshot?.step ?: OralStep.PERSON, "无法读取的草稿", null, entry.issue ?: "草稿内容不可恢复，原文件已保留，可仅删除本机草稿")
            }
        }
        var hasUnreadRecord = false
        // Any call of this callback sets the flag behind the fallback notice.
        val records = submissionStore.list(owner) { _, _ -> hasUnreadRecord = true }
        // Matches by draftId and revision. If a revision has a failed record and then a succeeded
        // one, the succeeded one is chosen; otherwise the first match is used.
        return rows.mapNotNull { row ->
            // Among matching records, prefer one that succeeded
            val record = records.filter { it.draftId == row.draftId && it.revision == row.revision }
                .let { matches ->
                    matches.firstOrNull()?.let { first ->
                        matches.fold(first) { selected, item -> if (selected.status != "succeeded" && item.status == "succeeded") item else selected }
                    }
                }
            // A readable draft whose submission succeeded is hidden; drafts with an issue stay
            // listed so they can still be deleted.
            if (row.issue == null && record?.status == "succeeded") return@mapNotNull null
            // Running and accepted share a notice, as do failed and rejected. No record or another
            // status falls back to the unread-record notice or null.
            val submitMessage = when (record?.status) {
                "running" -> "视频生成中，原稿已保留"
                "accepted" -> "视频生成中，原稿已保留"
                "failed" -> "生成未成功，可继续编辑"
                "rejected" -> "生成未成功，可继续编辑"
                "unknown" -> "受理待查回，原稿已保留"
                else -> if (hasUnreadRecord) "部分任务记录无法读取，原稿已保留" else null
            }
            row.copy(taskNotice = submitMessage)
        }
    }
}
