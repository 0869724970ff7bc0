/*
 * Exposes the task-progress map inside the module. Each collect subscribes to the preferences
 * source through a new TaskProgressCollector, so downstream sees one possibly-null map per
 * snapshot.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.comfyui.vm.TaskProgressToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskProgressFlow(
    private val source: Flow<Preferences>,
    private val store: UserPreferenceDataStore
):Flow<Map<String, TaskProgressToken>?>{
    override suspend fun collect(
        collector: FlowCollector<Map<String, TaskProgressToken>?>
    ) {
        source.collect(
            TaskProgressCollector(collector,store = store)
        )
    }
}
