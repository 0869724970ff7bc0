/*
 * Flow that collects the source on each collect call and wraps the caller's collector in an id
 * filter, so only values equal to the project's id reach it.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectIdFilterFlow(
    private val source: Flow<String>,
    private val project: VideoDraftProject
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ProjectIdFilterCollector(collector, project))
    }
}
