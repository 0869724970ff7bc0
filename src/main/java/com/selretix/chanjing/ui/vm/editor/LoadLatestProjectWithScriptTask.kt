/*
 * Queries the project list for three platform paths and hands every emitted response to
 * LatestProjectCollector, together with this task's generation and script. Failures are logged,
 * and are shown as a message only if the request is still current.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlin.coroutines.cancellation.CancellationException

/**
 * 加载最新项目并替换脚本文本
 *
 * 流程：
 * 1. 调用 `getVideoProjects(listOf("ios", "mini", "android"))` 获取用户的项目
 * 2. 由 [LatestProjectCollector] 根据返回决定后续动作：
 *    - 如果有项目，加载第一个项目的详细信息并替换脚本内容
 *    - 如果没有项目，直接应用脚本内容
 */
internal class LoadLatestProjectWithScriptTask (
    private val model: VideoEditorViewModel,
    private val requestGeneration: Long,
    private val script: String,
){
    /**
     * 异常处理：
     * - 记录日志；若仍为当前请求则提示 "加载最近项目失败：..."
     */
    suspend operator fun invoke() {
        // The collector runs inside collect, so exceptions from its handling, including the script
        // selection and apply step, also land in the catch below.
        try {
            val path = listOf("ios", "mini", "android")
            model.projectRepository.getVideoProjects(path = path)
                .collect(LatestProjectCollector(model, requestGeneration, script))
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of being reported as a load failure.
            throw e
        } catch (e: Exception) {
            LogPrinter.instance.logThrowable(
                "VideoEditorViewModel.loadLatestProjectWithScript - Error loading latest project",
                e
            )
            if (!model.isCurrentRequest(requestGeneration)) {
                return
            }
            model.showMessage("加载最近项目失败：${e.message}")
        }
    }
}
