/*
 * Applies each project list response to the home screen. Each project with status 10 or 20 gets
 * its own polling coroutine, tracked in model.pollingJobs, and such projects trigger a single
 * dealEditor post to HomeFragmentNew. All projects are then wrapped, sorted newest first, and at
 * most ten are published as works.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.project.VideoProjectListData
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class WorksCollector(private val model: HomeViewModel) :
    FlowCollector<DataResponse<VideoProjectListData>> {

    override suspend fun emit(value: DataResponse<VideoProjectListData>) {
        handleWorksResponse(value)
    }

    // 辅助函数：处理作品响应
    private suspend fun handleWorksResponse(response: DataResponse<VideoProjectListData>) {
        if (response.code == 0 && response.data != null) {
            val projects = response.data.list
            
            // 对状态为 20 或 10 的项目启动进度轮询
            projects
                .filter { it.status == 20 || it.status == 10 }
                .forEach { project ->
                    val projectId = project.id
                    Timber.tag("getVideoProjectProgress").w("startProjectPolling${projectId}")
                    // Keyed by project id, so reloading while a job is tracked launches no second
                    // one.
                    if (!model.pollingJobs.containsKey(projectId)) {
                        // viewModelScope lets polling outlive this collection until the ViewModel
                        // is cleared.
                        model.pollingJobs[projectId] = model.viewModelScope.launch {
                            model.startProjectPolling(projectId)
                        }
                    }
                }
            if (projects.isNotEmpty()) {
                // 存在状态为 20 或 10 的项目时通知首页
                for (item in projects) {
                    if (item.status == 20 || item.status == 10) {
                        val instance = HomeFragmentNew.getInstance()
                        if (instance != null) {
                            // post defers dealEditor to the view's message queue, and the break
                            // limits it to one call per response.
                            instance.viewBinding.root.post { instance.dealEditor() }
                        }
                        break
                    }
                }
            }
            // 将项目转换为 VideoDraftProject 格式
            val videoDraftProjects = mutableListOf<VideoDraftProject>()
            // Mapping and sorting run on IO, and the list is read only after withContext returns.
            withContext(Dispatchers.IO) {
                videoDraftProjects.addAll(projects.map {
                    VideoDraftProject(
                        videoProject = it,
                        null
                    )
                })
                
                // 按更新时间降序排序（最新的在前）
                if (videoDraftProjects.size > 1) {
                    videoDraftProjects.sortBy {
                        // Sorting ascending by Long.MAX_VALUE minus the time puts the newest
                        // first: times 100 and 200 become MAX-100 and MAX-200, so 200 sorts first.
                        Long.MAX_VALUE - it.lastModifyTimeMills
                    }
                }
            }
            
            // 首页作品列表过滤：只显示前10个（根据 lastModifyTime 降序排序）
            val worksSize = videoDraftProjects.size.let { if (it > 10) 10 else it }
            // Caps the list at ten: 15 projects give 10, 3 give 3, and none gives an empty list;
            // subList is a view of the sorted list.
            val filteredProjects = videoDraftProjects.subList(0,worksSize)
            
            // 更新 UI 状态
            model._uiStateFlow.value = model._uiStateFlow.value.copy(
                works = filteredProjects,
                isWorksLoading = false
            )
        } else {
            // Failure only logs msg, leaving works and isWorksLoading as they were.
            LogPrinter.w("${model.tag},加载作品失败：${response.msg}")
        }
    }
}
