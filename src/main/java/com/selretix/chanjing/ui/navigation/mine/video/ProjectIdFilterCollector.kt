/*
 * Collector wrapper that passes a value to the downstream collector only when it equals the
 * project's id; it drops every other value.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectIdFilterCollector(
    private val collector: FlowCollector<String>,
    private val project: VideoDraftProject
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == project.getProjectId()) {
            collector.emit(value)
        }
    }

}
