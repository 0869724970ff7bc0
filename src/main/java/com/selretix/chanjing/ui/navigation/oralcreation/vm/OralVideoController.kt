package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionRecord
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository

internal suspend fun recoverOralSubmission(
    repository: OralVideoRepository,
    store: OralSubmissionStore,
    userId: () -> String,
    saved: OralSubmissionRecord,
): OralSubmissionRecord {
    // A prepared record is returned as is, without querying the repository.
    if (saved.status == "prepared") return saved
    return repository.resolveSubmission(userId(), saved).let { resolved ->
        val updated = saved.applyResult(resolved)
        // The user id is read again here; its value is not used.
        userId()
        // Persists only when the result changed the record; otherwise the saved instance is
        // returned.
        if (updated == saved) {
            saved
        } else {
            store.persist(updated)
        }
    }
}
