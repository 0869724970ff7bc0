/*
 * Applies each polled progress response to the view model when its code is 0 and its data is
 * present. Statuses 30–39 update progress, and 40–49 mark the list entry as status 40. Both of
 * these bands then remove and cancel the job stored under this project id in model.jobs. Other
 * statuses are ignored.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.flow.FlowCollector

class StartPollingCollector(
    val model: VideoAndDraftViewModel,
    val projectId: String
) : FlowCollector<DataResponse<ProjectVideoProjectProgressData>> {
    override suspend fun emit(value: DataResponse<ProjectVideoProjectProgressData>) {
        if (value.code == 0 && value.data != null) {
            val status = value.data.status
            val pid = projectId
            when (status) {
                in 10 until 30 -> {
                    model.updateProjectProgress(pid, value.data)
                }

                in 30 until 40 -> {
                    model.updateProjectProgress(pid, value.data)
                    model.jobs.remove(pid)?.cancel()
                }

                in 40 until 50 -> {
                    // The list is copied and reassigned rather than edited in place; a missing
                    // list or a missing id changes nothing.
                    val oldList = model.mutableUiState.value.list
                    if (oldList != null) {
                        val newList = ArrayList(oldList)
                        val index = newList.indexOfFirst { it.id == pid }
                        if (index != -1) {
                            val old = newList[index].project
                            // Fields other than project take their constructor defaults, not the
                            // old entry's values.
                            newList[index] = VideoDraftProject(
                                project = old?.copy(status = 40),
                            )
                            model.mutableUiState.value = model.mutableUiState.value.copy(
                                list = newList
                            )
                        }
                    }
                    model.jobs.remove(pid)?.cancel()
                }
            }
        }
    }
}
