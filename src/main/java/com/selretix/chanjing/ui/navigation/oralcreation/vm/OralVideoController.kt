/*
 * Refreshes a saved oral submission: prepared records return unchanged, others resolve through the
 * repository with the user's token, and only changed results are persisted.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionRecord
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository

internal suspend fun recoverOralSubmission(
    repository: OralVideoRepository,
    store: OralSubmissionStore,
    ensureCurrent: () -> Unit,
    saved: OralSubmissionRecord,
): OralSubmissionRecord {
    if (saved.status == "prepared") return saved
    // With no logged-in user this throws IllegalArgumentException before any query.
    return repository.resolve(UserManager.token ?: throw IllegalArgumentException("请先登录"), saved).let { resolved ->
        val updated = saved.applyResult(resolved)
        // The caller's currency check runs again after the query, so a stale result is never
        // stored.
        ensureCurrent()
        // Data-class equality decides this; on a change the result is whatever persist returns.
        if (updated == saved) {
            saved
        } else {
            store.persist(updated)
        }
    }
}
