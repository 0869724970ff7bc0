/*
 * Adds a task to the viewed set only when it exists and is not processing; unknown ids and
 * processing tasks leave the session unchanged.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal suspend fun markViewed(expected: HomeGenerationAccount, id: String) {
    syncAccount()
    if (expected != account) return
    val current = mutableState.value.session
    updateSession(
        if (current.tasks[id]?.phase?.let { it == HomeGenerationTask.Phase.PROCESSING } == false) {
            current.copy(viewedIds = current.viewedIds + id)
        } else {
            current
        }
    )
}
