/*
 * Keeps a StateFlow of one owner's local drafts and drops async results that finish after the
 * owner or identity generation changed. setOwner stamps the owner with the current UserManager
 * generation. reload and deleteSelection capture that pair before suspending and check it with
 * isCurrentBinding before publishing. deleteSelection holds a busy flag across its deletions and
 * reloads only if the binding still holds.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The local talking-head drafts of one owner. The owner is bound with the identity generation it
 * was set under; rows read or deletions finished under another binding are dropped.
 */
internal class OralDraftList(
    private val ownerProvider: () -> OralOwner?,
    private val readRows: suspend (OralOwner) -> List<OralLocalDraftRow>,
    private val deleteLocal: suspend (OralOwner, String) -> Unit,
    /** Clock the callers pass (wall time). */
    private val clock: () -> Long,
) {
    val mutableState = MutableStateFlow(OralDraftListState())
    val state: StateFlow<OralDraftListState> = mutableState.asStateFlow()

    fun setOwner(owner: OralOwner?) {
        val binding = UserManager.identityGeneration.value
        mutableState.update {
            // The same owner and generation keep the state, so repeated calls don't wipe loaded
            // rows; any change starts from a fresh default state.
            if (it.owner == owner && it.binding == binding) it
            else OralDraftListState(owner = owner, binding = binding)
        }
    }

    fun isCurrentBinding(owner: OralOwner, binding: Long): Boolean {
        val current = mutableState.value
        // The live generation and provider must also agree, so a stored state that hasn't been
        // rebound yet still fails the check.
        return current.owner == owner && current.binding == binding &&
            UserManager.identityGeneration.value == binding && ownerProvider() == owner
    }

    suspend fun reload() {
        val owner = mutableState.value.owner
        val binding = mutableState.value.binding
        if (owner == null) {
            mutableState.update { it.copy(rows = emptyList(), loading = false, error = null) }
            return
        }
        mutableState.update { it.copy(loading = true, error = null) }
        try {
            // Newest first: rows with updatedAt 300, 100, 200 come out as 300, 200, 100.
            val rows = readRows(owner).sortedByDescending { it.updatedAt }
            // Rows read under an older binding are discarded, leaving the newer state untouched.
            if (!isCurrentBinding(owner, binding)) return
            mutableState.update { it.copy(rows = rows, loading = false) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it isn't reported as a read error.
            throw e
        } catch (e: Exception) {
            if (isCurrentBinding(owner, binding)) {
                mutableState.update { it.copy(loading = false, error = e.message ?: "草稿读取失败") }
            }
        }
    }

    /** Deletes the local drafts [localIds] and, through [deleteCloud], the cloud drafts [cloudIds]. */
    suspend fun deleteSelection(
        expectedOwner: OralOwner,
        expectedBinding: Long,
        localIds: List<String>,
        cloudIds: List<String>,
        deleteCloud: suspend (List<String>) -> Unit,
    ) {
        if (!isCurrentBinding(expectedOwner, expectedBinding)) {
            mutableState.update { it.copy(message = "账号或空间已变化") }
            return
        }
        // A second call while a deletion runs returns without a message.
        if (mutableState.value.busy) return
        mutableState.update { it.copy(busy = true) }
        try {
            // The first failing local delete stops the remaining ones and skips the cloud step.
            localIds.forEach { deleteLocal(expectedOwner, it) }
            if (cloudIds.isNotEmpty()) deleteCloud(cloudIds)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isCurrentBinding(expectedOwner, expectedBinding)) {
                mutableState.update { it.copy(message = e.message ?: "删除失败") }
            }
        } finally {
            // busy is cleared even on failure or cancellation, so later deletions aren't blocked.
            mutableState.update { it.copy(busy = false) }
        }
        if (isCurrentBinding(expectedOwner, expectedBinding)) reload()
    }
}
