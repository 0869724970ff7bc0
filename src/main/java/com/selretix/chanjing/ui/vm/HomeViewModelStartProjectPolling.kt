/*
 * Polls a video project's progress once a second. In-progress and successful results go through
 * updateProjectProgress, and a failure marks the matching videoAndDrafts entry in uiStateFlow with
 * status 40. Success and failure both cancel the project's job and drop it from pollingJobs.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressRequest
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun HomeViewModel.startProjectPolling(projectId: String, scope: CoroutineScope) {
    // Each pass collects a fresh progress flow fully, then waits one second before asking again.
    while (scope.isActive) {
        val progressFlow: Flow<DataResponse<ProjectVideoProjectProgressData>> =
            projectRepository.getVideoProjectProgress(ProjectVideoProjectProgressRequest(projectId))

        progressFlow.collect { customDp ->
            if (customDp.code != 0) {
                // Skips only this emission; later emissions and the next pass still run.
                return@collect
            }
            customDp.data?.let {
                LogPrinter.d("getVideoProjectProgress", Gson().toJson(it).toString())
                //[10,30) 进行中				[30,40)成功 			[40,50) 失败
                when (it.status) {
                    in 10..29 -> {
                        // 创建中
                        updateProjectProgress(projectId, it)
                    }

                    in 30..39 -> {
                        // 生成成功
                        // 移除轮询
                        updateProjectProgress(projectId, it)
                        // Removes the project's entry from pollingJobs and cancels that job if one
                        // was stored.
                        pollingJobs.remove(projectId)?.cancel()
                    }

                    in 40..49 -> {
                        //  生成失败
                        // 移除轮询
                        val videoAndDrafts =  uiStateFlow.value.videoAndDrafts
                        // Finds the first entry whose project id matches, or -1 when none does, in
                        // which case the list is left unchanged.
                        val index = videoAndDrafts.mapIndexed({ index, v -> Pair(index, v) })
                            .firstOrNull { pair ->
                                pair.second.project?.id == projectId
                            }?.first ?: -1
                        if (index != -1) {
                            val newProgress = videoAndDrafts.toMutableList()
                            // Writes into a copied list and a copied project with status 40, so
                            // the earlier state value is not mutated; project is non-null here
                            // because its id matched.
                            newProgress[index] = VideoDraftProject(newProgress[index].project?.copy(status = 40))
                            uiStateFlow.value = uiStateFlow.value.copy(
                                videoAndDrafts = newProgress
                            )
                        }
                        pollingJobs.remove(projectId)?.cancel()
                    }
                }
            }
        }

        delay(1000L)
    }
}
