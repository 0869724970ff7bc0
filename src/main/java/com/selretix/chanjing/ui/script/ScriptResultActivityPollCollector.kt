/*
 * Handles each polled script-task response and decides whether polling stops by clearing
 * activity.isPolling. ScriptResultActivityPollCollector forwards every emission to
 * pollCollectorBody along with a shared Ref.IntRef. A non-zero code, status 3, an unknown status,
 * or too many empty responses stop polling with a toast. Status 2 merges the returned tasks into
 * the activity's list and refreshes the UI.
 */
package com.selretix.chanjing.ui.script

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.repo.script.ScriptDetailResponse
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 轮询任务检查
 * 对脚本任务执行轮询操作，通过Flow流实时获取服务器返回的数据，
 * 根据不同的状态码和数据状态更新UI并进行相应处理。
 *
 * @param response 服务器返回的数据，类型为 DataResponse
 */
suspend fun pollCollectorBody(
    response: DataResponse<ScriptDetailResponse>,
    activity: ScriptResultActivity,
    attempts: Ref.IntRef
) {
    when {
        response.code != 0 -> {
            // 非0状态码，视为失败
            activity.showToast("获取进度失败：${response.msg}")
            activity.isPolling = false
        }

        // The counter uses post-increment, so the old value is compared. Starting from 0, empty
        // responses 1–4 pass (values 0–3) and the fifth stops polling. The counter is never reset
        // by a later non-empty response.
        response.data == null -> {
            // 数据为空，轮询多次后终止
            if (attempts.element++ > 3) {
                activity.showToast("获取进度失败：数据为空")
                activity.isPolling = false
            }
        }

        else -> {
            // 解析状态并处理
            val data = response.data as ScriptDetailResponse
            when (data.status) {
                // Neither 0 nor 1 clears isPolling, so these statuses leave polling in place.
                0 -> {
                    // 继续轮询，不做特殊处理
                }
                1 -> {
                    // 继续轮询，不做特殊处理
                }
                // 任务已完成
                2 -> {
                    activity.generating.value = false
                    activity.isPolling = false
                    activity.postOnMainThread()

                    // 转换任务数据（为空的UUID补充唯一值）
                    // 防止 data.tasks 为 null，这里兜底一个空列表
                    val tasks = data.tasks.orEmpty()
                    // Tasks with an empty currentLocalUUID get a random one, so each added task
                    // has a non-empty local id. Existing ids are kept unchanged.
                    val newTasks = tasks.map { task ->
                        val uuid = task.currentLocalUUID.ifEmpty {
                            UUID.randomUUID().toString()
                        }
                        task.copy(currentLocalUUID = uuid)
                    }

                    // 将所有任务加入列表
                    activity.scriptTasks.addAll(newTasks)

                    // 过滤有效任务并更新控制器
                    val validTasks = activity.scriptTasks.filter { scriptTask ->
                        scriptTask.text.isNotEmpty() && scriptTask.title.isNotEmpty()
                    }
                    // The filter runs over the whole accumulated list, so earlier tasks are
                    // published again along with the new ones.
                    activity.controller.scriptTaskList = validTasks

                    // 更新UI步骤和模型构建
                    activity.controller.updateGenerateStep(1, "")
                    activity.controller.requestModelBuild()
                    activity.postRecyclerRefresh()
                    activity.isPolling = false
                }
                // 任务终止
                3 -> {
                    // statusReason is shown as received; a missing one shows as empty.
                    activity.showToast(data.statusReason.orEmpty())
                    activity.isPolling = false
                }
                else -> {
                    activity.showToast("未知状态：${data.status}")
                    activity.isPolling = false
                }
            }
        }
    }
}


/**
 * 轮询的任务实现
 */
class ScriptResultActivityPollCollector(
    private val activity: ScriptResultActivity,
    private val attempts: Ref.IntRef,
) : FlowCollector<DataResponse<ScriptDetailResponse>> {
    /**
     * Every emitted response goes straight to pollCollectorBody with the same attempts instance,
     * so the empty-data count carries over between emissions.
     */
    override suspend fun emit(value: DataResponse<ScriptDetailResponse>) {
        pollCollectorBody(value, activity, attempts)
    }
}
