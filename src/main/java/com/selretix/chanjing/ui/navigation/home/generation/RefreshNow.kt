/*
 * Runs one refresh pass for an account session. It picks tasks that need a query, plus completed
 * projects with no preview when asked. For each one it fetches the project's progress on the IO
 * dispatcher and merges it back, then fetches templates in batches. A failed item sets a flag
 * instead of stopping the pass, but cancellation is rethrown. The finally block publishes that
 * flag and chains the next step only if the session is still current.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run one refresh pass for a specific account session.
 */
internal suspend fun HomeGenerationStore.refreshNow(
    expected: HomeGenerationAccount,
    expectedGeneration: Long,
    revision: Long,
    refreshCompletedCover: Boolean
) {
        // Set by any failed project or template batch, and published as progressRefreshFailed when
        // the pass ends.
        var failed = false
        try {
            val targets =
                mutableState.value.tasks.filter {
                    // Completed projects with a blank previewUrl are queried again only when
                    // refreshCompletedCover is true, so that they can pick up a cover URL.
                    it.needsQuery || (
                        refreshCompletedCover &&
                            it.project != null &&
                            it.phase == HomeGenerationTask.Phase.COMPLETED &&
                            it.project.previewUrl.isBlank()
                        )
                }

            // Tasks without a project are skipped here, but their templates are still gathered
            // below.
            targets.filter { it.project != null }.forEach { task ->
                try {
                    ensureCurrent(expected, expectedGeneration)
                    val requestProject = requireNotNull(task.project)
                    val result =
                        withContext(Dispatchers.IO) {
                            fetchProjectProgress(expected, requestProject)
                        }
                    // Checked again after the network call, so a result is applied only when the
                    // session still matches.
                    ensureCurrent(expected, expectedGeneration)
                    // A blank name, or a URL list with no http(s) entry, keeps the project's
                    // previous value, while status, progress, msg and violationStatus are always
                    // overwritten.
                    val updated =
                        requestProject.copy(
                            status = result.status,
                            progress = result.progress,
                            msg = result.msg,
                            previewUrl = result.coverUrl.firstValidHttpUrl() ?: requestProject.previewUrl,
                            videoUrl = result.videoUrl.firstValidHttpUrl() ?: requestProject.videoUrl,
                            name = result.name.ifBlank { requestProject.name },
                            violationStatus = result.violationStatus
                        )
                    applyProject(
                        project = updated,
                        requestedSequence = revision,
                        replace = true,
                        updateName = false
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed = true
                }
            }

            val templateIds =
                targets.mapNotNull { it.template?.uniqueId } + pendingTemplateIds.keys
            // Ids from the targets and from pendingTemplateIds are deduplicated and sent 50 per
            // request, so 120 ids become batches of 50, 50 and 20.
            templateIds.distinct().chunked(50).forEach { batch ->
                try {
                    ensureCurrent(expected, expectedGeneration)
                    val list =
                        withContext(Dispatchers.IO) {
                            fetchTemplates(expected, batch)
                        }
                    ensureCurrent(expected, expectedGeneration)
                    list.forEach { item ->
                        applyTemplate(
                            item = item,
                            requestedSequence = revision,
                            skipExisting = false
                        )
                    }
                    persistSources()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed = true
                }
            }
        } finally {
            // Only a session that is still current clears refreshJob, publishes the failure flag
            // and schedules further work.
            if (isCurrent(expected, expectedGeneration)) {
                refreshJob = null
                mutableState.value =
                    mutableState.value.copy(
                        progressRefreshFailed = failed
                    )
                refreshStateFlags()
                // A refresh requested during this pass runs next, and otherwise general work is
                // scheduled.
                if (refreshPending) scheduleRefresh(force = false)
                    else scheduleWork()
            }
        }
}

/** The first comma-separated part that is an http(s) URL, or null when none is. */
private fun String.firstValidHttpUrl(): String? =
    split(',').map { it.trim() }.firstOrNull { it.startsWith("https://") || it.startsWith("http://") }
