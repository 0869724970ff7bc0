package com.selretix.chanjing.ui.navigation.home.generation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun discoverIfNeeded(
    expected: HomeGenerationAccount,
    expectedGeneration: Long,
    allPages: Boolean,
    revision: Long,
) {
    var failed = false
    try {
        var page = 1
        val discoveredPages = HomeProjectDiscoveryPages()
        HomeGenerationStore.requireCurrent(expected, expectedGeneration)
        // Only tasks that have a project and need no query may be dropped from the list by a page
        // update.
        var queriedProjects = HomeGenerationStore.mutableState.value.tasks
            .filter { task -> task.project != null && !task.needsQuery }
            .map { task -> task.id }
            .toSet()
        while (true) {
            val response = withContext(Dispatchers.IO) {
                HomeGenerationStore.apiLazy.value.projects(
                    headers = HomeGenerationStore.authHeaders(expected),
                    body = mapOf("page" to page, "page_size" to 50, "status" to 0),
                ).unwrapResponse()
            }
            // Recheck after suspending, since the account or generation may have changed during
            // the request.
            HomeGenerationStore.requireCurrent(expected, expectedGeneration)
            val protectedProjects = HomeGenerationStore.mutableState.value
                .session.tasks.keys
            response.list.forEach { project ->
                HomeGenerationStore.applyProjectUpdate(
                    project = project,
                    seenRevision = revision,
                    allowCompletionNotification = false,
                    allowListRemoval = "project:${project.id}" in queriedProjects,
                )
            }
            // Session task keys changed during this page's updates, so another refresh is queued.
            if (HomeGenerationStore.mutableState.value.session.tasks.keys != protectedProjects) {
                HomeGenerationStore.scheduleRefresh(false)
            }
            val hasNextPage = discoveredPages.acceptPage(
                requestedPage = page,
                projectIds = response.list.map { it.id },
                totalPages = response.pageInfo?.totalPage ?: 0,
                allPages = allPages,
            )
            if (!hasNextPage) {
                HomeGenerationStore.discovered = true
                break
            }
            page++
            HomeGenerationStore.requireCurrent(expected, expectedGeneration)
            // Refreshed each page, because the updates above may have resolved more tasks.
            queriedProjects = HomeGenerationStore.mutableState.value.tasks
                .filter { task -> task.project != null && !task.needsQuery }
                .map { task -> task.id }
                .toSet()
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so cancellation propagates; failed stays false.
        throw cancellation
    } catch (exception: Exception) {
        // Any other error leaves discovery marked pending.
        failed = true
    } finally {
        // Only the still-current account generation releases the job and records the outcome.
        if (HomeGenerationStore.isCurrent(expected, expectedGeneration)) {
            HomeGenerationStore.discoverJob = null
            HomeGenerationStore.pendingDiscovery = failed
            HomeGenerationStore.refreshStateFlags()
            HomeGenerationStore.scheduleWork()
        }
    }
}
