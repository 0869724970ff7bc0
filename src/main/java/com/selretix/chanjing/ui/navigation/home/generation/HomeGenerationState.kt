/*
 * Holds the home generation screen state. Task lists are read from the session with the newest
 * submission first, and a failure of either refresh sets refreshFailed.
 */
package com.selretix.chanjing.ui.navigation.home.generation

data class HomeGenerationState(
    val session: HomeGenerationSession = HomeGenerationSession(),
    val isRefreshing: Boolean = false,
    val progressRefreshFailed: Boolean = false,
    val discoveryRefreshFailed: Boolean = false,
    val sheetVisible: Boolean = false,
    val accountEpoch: Long = 0L,
    val mediaRevision: Long = 0L
) {
    val tasks: List<HomeGenerationTask> get() = session.sortedTasks
    val pendingTasks: List<HomeGenerationTask> get() = session.pendingTasks
    val refreshFailed: Boolean get() = progressRefreshFailed || discoveryRefreshFailed
}
