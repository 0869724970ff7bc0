/*
 * Decodes the task-progress JSON in each preferences snapshot into a String-keyed map and forwards
 * it. It emits null when the key is absent or the stored JSON is null. The adapter is rebuilt on
 * every emission, and malformed JSON throws out of emit.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.comfyui.vm.TaskProgressToken
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector

internal class TaskProgressCollector(private val  collector:FlowCollector<Map<String, TaskProgressToken>?>,
                            private val  store:UserPreferenceDataStore):
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataStore.ProgressOfTask]?.let {
            store.moshi.adapter<Map<String, TaskProgressToken>>(
                Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    TaskProgressToken::class.java,
                )
            ).fromJson(it)
        })
    }
}
