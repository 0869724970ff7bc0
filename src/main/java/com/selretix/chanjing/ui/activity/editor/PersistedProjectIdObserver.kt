/*
 * Watches the persisted project id and drops null values, so the collector promotes only actual
 * ids.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun CoroutineScope.observePersistedProjectId(activity: VideoEditorActivity) {
    activity.viewModel.persistedProjectId
        .filterNotNull()
        .collect(PersistedProjectIdCollector(activity.digitalHumanRp()))
}
