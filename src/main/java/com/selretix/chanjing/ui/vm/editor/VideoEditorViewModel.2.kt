package com.selretix.chanjing.ui.vm.editor

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")

class VideoEditorViewModel : ViewModel() {

    /**
     * 加载所有形象列表并等待完成
     * Load all digital persons list and wait for completion
     */
    private suspend fun loadAllCustomDigitalPersonAndWait(): List<CustomDigitalPersonItem> {
        try {
            var customDigitalPersons: List<CustomDigitalPersonItem> = emptyList()
            // collect suspends until the flow completes, so this returns only then. The result is
            // the list from the last successful response.
            customDigitalPersonRepository.observeCustomDigitalPersons(0, 15).collect { response ->
                if (response.code == 0) {
                    response.data?.list?.let { persons ->
                        customDigitalPersons = persons
                        digitalPersonsLiveData.value = persons
                    }
                } else {
                    LogPrinter.instance.logMessageNoThrowable(
                        "VideoEditorViewModel.loadAllDigitalPersonAndWait - 加载失败: ${response.msg}"
                    )
                }
            }
            return customDigitalPersons
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogPrinter.instance.e(
                "VideoEditorViewModel.loadAllDigitalPersonAndWait - 加载异常",
                e
            )
            // A failure returns an empty list, the same result as having no persons.
            return emptyList()
        }
    }

    private fun loadAllDigitalPerson() {
        viewModelScope.launch {
            try {
                customDigitalPersonRepository.observeCustomDigitalPersons(0, 15)
                    .collect { response ->
                        if (response.code == 0) {
                            response.data?.list?.let { persons ->
                                digitalPersonsLiveData.value = persons
                            }
                        } else {
                            LogPrinter.instance.logMessageNoThrowable(
                                "VideoEditorViewModel.loadAllDigitalPerson - 加载失败: ${response.msg}"
                            )
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.instance.e(
                    "VideoEditorViewModel.loadAllDigitalPerson - 加载异常",
                    e
                )
            }
        }
    }

    /**
     * 加载最近项目（复用视频工程列表，但只取第一条）
     * Load latest project (reuse video project list but only take the first one)
     */
    private fun loadLatestProject(requestGeneration: Long) {
        viewModelScope.launch {
            try {
                LogPrinter.instance.logMessage("VideoEditorViewModel.loadLatestProject - Loading latest project")

                // 调用视频工程列表接口获取最新项目
                val sourceFromList = listOf(
                    "ios",
                    "mini",
                    "android",
                )
                projectRepository.getVideoProjects(sourceFromList).collect { response ->
                    if (!isRequestCurrent(requestGeneration)) return@collect
                    if (response.code == 0) {
                        val projects = response.data?.list
                        if (!projects.isNullOrEmpty()) {
                            val latestProject = projects[0]

                            // 加载项目详情
                            val startTime = resolveStartTime(false)
                            // The detail load runs as its own job so collect isn't held up, and
                            // the job is kept for later handling.
                            loadProjectDetailJob = viewModelScope.launch {
                                loadProjectDetail(
                                    latestProject.id,
                                    true,
                                    editText = "",
                                    startTime
                                )
                            }
                            // This ends only the current emission, not the collection. A later
                            // successful emission would start another detail load and replace
                            // loadProjectDetailJob.
                            return@collect
                        }
                    }
                    // Reached on a non-zero code or an empty list, and falls back to showing the
                    // script text.
                    LogPrinter.instance.logMessage("VideoEditorViewModel.loadLatestProject - No projects found or error: ${response.msg}")
                    activity.awaitScript()?.let {
                        showScriptText(it)
                    }
                }
            } catch (e: Exception) {
                LogPrinter.instance.e(
                    "VideoEditorViewModel.loadLatestProject - Error loading latest project",
                    e
                )
                // The error is shown only if this request is still the current one.
                if (isRequestCurrent(requestGeneration)) {
                    setModelText("加载最近项目失败：", e.message)
                }
            }
        }
    }

}
