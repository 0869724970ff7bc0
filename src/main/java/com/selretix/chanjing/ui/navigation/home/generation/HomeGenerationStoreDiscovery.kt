/*
 * Loads the account's project list in pages of 50 with status 0 on the IO dispatcher. Each project
 * is merged into the store through applyProject, which takes the name of known tasks without
 * replacing them. The account generation is re-checked with ensureCurrent after each network call
 * and before the next page. A change in session task keys schedules a non-forced refresh, and
 * paging continues only while allPages is set and acceptPage reports another page.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeGenerationStore.discoverProjects(
    expected: HomeGenerationAccount,
    expectedGeneration: Long,
    allPages: Boolean,
    revision: Long,
) {
    var failed = false
    try {
        var page = 1
        val discoveredPages = HomeProjectDiscoveryPages()
        ensureCurrent(expected, expectedGeneration)
        var queriedProjects = mutableState.value.tasks
            .filter { task -> task.project != null && !task.needsQuery }
            .map { task -> task.id }
            .toSet()
        while (true) {
            // A null unwrap result raises an error here, which the generic catch below turns into
            // a failed discovery.
            val response = withContext(Dispatchers.IO) {
                unwrap(
                    api.projects(
                        headers = headers(expected),
                        body = mapOf("page" to page, "page_size" to 50, "status" to 0),
                    )
                ) ?: error("缺少工程列表")
            }
            ensureCurrent(expected, expectedGeneration)
            // Session task keys before this page is merged; they are compared after the merge to
            // detect added or removed tasks.
            val protectedProjects = mutableState.value
                .session.tasks.keys
            response.list.forEach { project ->
                // Known tasks keep their progress (the refresh pass updates it) and take the name.
                applyProject(
                    project = project,
                    requestedSequence = revision,
                    replace = false,
                    updateName = true,
                )
            }
            if (mutableState.value.session.tasks.keys != protectedProjects) {
                scheduleRefresh(false)
            }
            // With allPages false only page 1 is fetched; a missing totalPage is passed as 0.
            val hasNextPage = allPages && discoveredPages.acceptPage(
                page,
                response.list.map { it.id },
                response.pageInfo?.totalPage ?: 0,
                true,
            )
            if (!hasNextPage) {
                discovered = true
                break
            }
            page++
            ensureCurrent(expected, expectedGeneration)
            queriedProjects = mutableState.value.tasks
                .filter { task -> task.project != null && !task.needsQuery }
                .map { task -> task.id }
                .toSet()
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so that it is not recorded as a failure.
        throw cancellation
    } catch (exception: Exception) {
        failed = true
    } finally {
        // Only the still-current account generation releases the job and records the outcome.
        if (isCurrent(expected, expectedGeneration)) {
            discoverJob = null
            // A failed run leaves discovery pending, and a successful one clears it.
            pendingDiscovery = failed
            refreshStateFlags()
            scheduleWork()
        }
    }
}
