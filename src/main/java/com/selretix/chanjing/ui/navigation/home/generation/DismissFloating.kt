/*
 * Marks the session's current revision as the dismissed one.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal suspend fun dismissFloating() {
    val current = mutableState.value.session
    updateSession(current.copy(dismissedRevision = current.revision))
}
