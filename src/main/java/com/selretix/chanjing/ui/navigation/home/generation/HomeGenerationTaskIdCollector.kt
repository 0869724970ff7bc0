/*
 * For each emitted task ID, finds the first matching task that is not processing and marks it
 * viewed for the current account; IDs with no such task are skipped.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationTaskIdCollector(
    private val tasks: androidx.compose.runtime.State<List<HomeGenerationTask>>,
) : kotlinx.coroutines.flow.FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
            value@ for (taskId in value) {
                for (task in tasks.value) {
                    if (task.id != taskId || task.phase == HomeGenerationTask.Phase.PROCESSING) continue
                    HomeGenerationStore.markViewed(
                        taskId,
                        HomeGenerationStore.currentAccount(),
                    )
                    // Once this ID is marked, the scan moves on to the next ID.
                    continue@value
                }
            }
    }
}
