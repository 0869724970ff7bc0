package com.selretix.chanjing.ui.navigation.home.generation

/**
 * Generation tasks keyed by id, together with viewed and removed ids and a revision that grows
 * whenever a task's phase changes.
 */
data class HomeGenerationSession(
    val tasks: Map<String, HomeGenerationTask> = emptyMap(),
    val viewedIds: Set<String> = emptySet(),
    val revision: Long = 0L,
    val dismissedRevision: Long? = null,
    val removedIds: Set<String> = emptySet()
) {
    /**
     * Newest submission comes first. Equal times fall back to descending id, so the order stays
     * stable.
     */
    val sortedTasks: List<HomeGenerationTask>
        get() = tasks.values.sortedWith(
            compareByDescending<HomeGenerationTask> { it.submittedAt }
                .thenByDescending { it.id }
        )

    /**
     * A task is pending while it is processing, or after that until its id is in viewedIds.
     */
    val pendingTasks: List<HomeGenerationTask>
        get() = sortedTasks.filter { task -> task.phase == HomeGenerationTask.Phase.PROCESSING || task.id !in viewedIds }

    fun withTask(task: HomeGenerationTask, force: Boolean): HomeGenerationSession {
        val existing = tasks[task.id]
        if (!force && task.id in removedIds) return this
        // A task that is not processing is only added when it is already listed.
        if (!force && existing == null && task.phase != HomeGenerationTask.Phase.PROCESSING) return this
        // A processing snapshot must not overwrite a task that already left processing.
        if (!force && existing != null && existing.phase != HomeGenerationTask.Phase.PROCESSING &&
            task.phase == HomeGenerationTask.Phase.PROCESSING
        ) return this
        // A phase change marks the id unseen again, so a finished task stays pending until it is
        // viewed; a forced write marks it viewed. Either raises the revision by one, for example
        // from 4 to 5. A forced write also records the id in removedIds, so later unforced
        // snapshots of it are ignored.
        val queueChanged = force || existing?.phase != task.phase
        val merged = if (force || existing == null) {
            task
        } else {
            // Keep the submission time, and so the queue position, of an already listed task.
            task.copy(
                submittedAt = existing.submittedAt
            )
        }
        return copy(
            tasks = tasks + (task.id to merged),
            viewedIds = if (force) viewedIds + task.id else if (queueChanged) viewedIds - task.id else viewedIds,
            revision = revision + if (queueChanged) 1L else 0L,
            removedIds = if (force) removedIds + task.id else removedIds
        )
    }
}
