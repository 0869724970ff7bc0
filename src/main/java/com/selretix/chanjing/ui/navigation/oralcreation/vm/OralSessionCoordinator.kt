/*
 * Routes AI results and delete requests to the open draft session registered under an
 * owner-and-draft key. Each Lease holds a session's handlers in leases, and deletingKeys marks
 * keys whose delete is running. While a key is marked, AI inspect and apply calls for it and any
 * second delete fail. A delete uses the session's own handler when one is set, else deleteStored.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import kotlinx.coroutines.coroutineScope

class OralSessionCoordinator(
    private val deleteStored: suspend (OralOwner, String) -> Unit,
) {
    data class Key(
        val owner: OralOwner,
        val draftId: String,
    )

    /**
     * Its handlers are nullable and set after construction, so a lease without applyAi or
     * inspectAi is routed as if the draft were closed.
     */
    class Lease(
        val owner: OralOwner,
        val draftId: String,
        internal val onDeleted: (() -> Unit)?,
    ) {
        internal var inspectAi: ((OralAiBinding) -> Boolean)? = null
        internal var applyAi: (suspend (OralAiApplication) -> Unit)? = null
        internal var deleteActive: (suspend () -> Unit)? = null
    }

    internal val leases = mutableMapOf<Key, Lease>()
    internal val deletingKeys = mutableSetOf<Key>()

    suspend fun applyAi(application: OralAiApplication) {
        val binding = application.binding
        val key = Key(OralOwner(binding.userId, binding.spaceId), binding.draftId)
        if (key in deletingKeys) {
            error("目标草稿正在删除")
        }
        // A missing lease or handler throws IllegalArgumentException, while a deleting key throws
        // IllegalStateException through error.
        leases[key]?.applyAi?.invoke(application) ?: throw IllegalArgumentException("原草稿已关闭，请重新从草稿打开AI历史")
    }

    fun inspectAi(binding: OralAiBinding): Boolean {
        val key = Key(OralOwner(binding.userId, binding.spaceId), binding.draftId)
        if (key in deletingKeys) {
            error("目标草稿正在删除")
        }
        return leases[key]?.inspectAi?.invoke(binding) ?: throw IllegalArgumentException("原草稿已关闭，请重新从草稿打开AI历史")
    }

    suspend fun delete(owner: OralOwner, draftId: String) {
        coroutineScope {
            val key = Key(owner, draftId)
            // add returns false when the key is already marked, so a concurrent delete of the same
            // draft fails instead of running twice.
            if (!deletingKeys.add(key)) {
                error("本机草稿正在删除")
            }
            val lease = leases[key]
            try {
                // An open session deletes through its own handler; otherwise the stored draft is removed directly.
                val deleteActive = lease?.deleteActive
                if (deleteActive != null) {
                    deleteActive()
                } else {
                    deleteStored(owner, draftId)
                }
                // Only the same lease object is removed, so one registered again during the delete
                // stays. If the delete throws, the lease stays, onDeleted is skipped and finally
                // still clears the mark.
                if (leases[key] === lease) {
                    leases.remove(key)
                }
                lease?.onDeleted?.invoke()
            } finally {
                deletingKeys.remove(key)
            }
        }
    }
}
