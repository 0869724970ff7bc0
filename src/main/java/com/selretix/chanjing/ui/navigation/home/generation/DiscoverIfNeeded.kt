/*
 * Pages through templates 50 at a time, merging each page into the session as tasks and persisting
 * sources, and stops after one page unless allPages is set. ensureCurrent runs before each request
 * and again after it returns, before results are applied. Any non-cancellation failure leaves a
 * refresh pending, and the finally block clears the job and reschedules work only while the
 * account and generation are still current.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeGenerationStore.discoverTemplates(
    expected: HomeGenerationAccount,
    expectedGeneration: Long,
    allPages: Boolean,
    revision: Long
) {
    var needsRefresh = false
    try {
        var lastUniqueId: String? = null
        val seenCursors = mutableSetOf<String>()
        while (true) {
            ensureCurrent(expected, expectedGeneration)
            val body = buildMap<String, Any> {
                put("page_size", 50)
                lastUniqueId?.let { put("last_unique_id", it) }
            }
            val items = withContext(Dispatchers.IO) {
                fetchTemplatePage(expected, body)
            }

            ensureCurrent(expected, expectedGeneration)
            // Snapshot of task ids, so a refresh is scheduled only when this page actually added
            // tasks.
            val beforeIds = mutableState.value.session.tasks.keys.toSet()
            items.forEach { applyTemplate(it, revision, skipExisting = true) }
            persistSources()
            if (mutableState.value.session.tasks.keys != beforeIds) scheduleRefresh(force = false)
            // A page shorter than 50 means no more remain; for example, 37 items ends paging even
            // when allPages is set.
            if (!allPages || items.size < 50) {
                // Set only on normal completion, never when a failure breaks out.
                templatesDiscovered = true
                break
            }

            val nextCursor = items.last().uniqueId
            // The next cursor is the last item's id; a blank or repeated cursor would loop
            // forever, so paging fails instead.
            if (nextCursor.isBlank() || !seenCursors.add(nextCursor)) {
                error("模板分页游标未推进")
            }
            lastUniqueId = nextCursor
        }
    } catch (error: CancellationException) {
        // Cancellation propagates; it does not request a refresh.
        throw error
    } catch (error: Exception) {
        needsRefresh = true
    } finally {
        if (isCurrent(expected, expectedGeneration)) {
            templateDiscoverJob = null
            pendingRefresh = needsRefresh
            refreshStateFlags()
            scheduleWork()
        }
    }
}
