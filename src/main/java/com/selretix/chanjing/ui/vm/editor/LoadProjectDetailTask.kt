/*
 * Fetches a project's detail and passes each response to ProjectDetailCollector, which applies or
 * rejects it. Any non-cancellation exception, whether from the request or from the collector, is
 * logged first. It is then reported as an event whose text holds the OAID() value, device info,
 * the error message, projectId, isCopy and the current dtoState. Finally a fixed toast is shown.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.OAID
import java.util.concurrent.CancellationException

/**
 * 加载项目详情任务类
 *
 * 流程：
 *  1. 调用 getProjectDetail(ProjectDetailRequest(projectId))
 *  2. 由 [ProjectDetailCollector] 处理返回：
 *     - 正常并且有数据：应用项目详情
 *     - 异常（无 data 或非 0 返回码）：记录 warning 日志并 toast 错误信息
 */
internal class LoadProjectDetailTask(
    private val model: VideoEditorViewModel,
    private val projectId: String,
    private val isCopy: Boolean,
    private val targetProjectId: String,
    private val requestGeneration: Long,
) {

    /**
     * 取消异常直接抛出；其它异常记录日志、上报并提示 "加载工程详情失败"
     */
    suspend operator fun invoke() {
        try {
            val request = ProjectDetailRequest(projectId = projectId)

            // isCopy, targetProjectId and requestGeneration go only to the collector; the request
            // itself carries just projectId.
            model.projectRepository.getProjectDetail(request)
                .collect(
                    ProjectDetailCollector(
                       model,
                       isCopy,
                       targetProjectId,
                       requestGeneration
                    )
                )
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not logged, reported or toasted as a failure.
            throw e
        } catch (e: Exception) {
            LogPrinter.instance.logThrowable(
                "VideoEditorViewModel.loadProjectDetail - Error loading project detail",
                e
            )

            // 上报错误日志
            val uuid = OAID()
            val deviceModel = DeviceUtils.instance.getFullDeviceInfo()
            val errorMsg = e.message

            // The report body is plain newline-separated text; projectId and isCopy share one
            // line, and the dto state is appended last through its string form.
            val content = buildString {
                append("OAID: $uuid\n")
                append("手机型号: $deviceModel\n")
                append("错误类型: 录制成功\n")
                append("错误详情: $errorMsg\n")
                append("projectId = $projectId")
                append(" isCopy = $isCopy\n")
                append("dto=${model.dtoState.value}")
            }

            Report.instance.reportEvent(
                DBAttributes(
                    className = "定制数字人",
                    operation = "错误上报",
                    method = "加载工程详情",
                    version = "版本2.9.12",
                    value = content
                )
            )

            // The toast is shown without a generation check, so it appears whichever request is
            // current.
            ToastUtil.instance.showToast("加载工程详情失败")
        }
    }
}
