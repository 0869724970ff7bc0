/*
 * Runs export work through a repository and reports the results through callbacks, launched on
 * viewModelScope. Video export submits a task, then a separate coroutine polls its status every 3
 * seconds until it reaches 100 or 30 seconds pass. The watermark check and image export pass
 * repository values straight to their callbacks. Errors are logged with Timber, and video and
 * image export then report false with null.
 */
package com.selretix.chanjing.ui.vm.water

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.water.WaterResultEntity
import com.selretix.chanjing.repo.water.WaterRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import unnamed.concatWithThrowable

/**
 * 导出视频ViewModel
 */
class WaterViewModel(val waterRepository: WaterRepository) : ViewModel() {

    fun submitExportVideoTask(
        linkId: String,
        onResult: (Boolean, WaterResultEntity?) -> Unit,
    ) {
        viewModelScope.launch {
            waterRepository.submitExportVideoTask(LinkId = linkId, artifactType = "video")
                .catch { e ->
                    Timber.e("WaterViewModel".concatWithThrowable(e))
                    onResult(false, null)
                }
                .collect { taskId ->
                    val id = taskId?.taskId ?: 0
                    // A null task result is polled as id 0, and polling runs in its own coroutine,
                    // so collect returns before any status arrives.
                    queryExportVideoTaskWithPolling(id, onResult)
                }
        }
    }

    /**
     * 使用withTimeoutOrNull轮询30s，超时后，认为生成失败
     */
    private fun queryExportVideoTaskWithPolling(
        taskId: Int,
        onResult: (Boolean, WaterResultEntity?) -> Unit,
    ) {
        viewModelScope.launch {
            // On timeout this yields null, so the check below sends the failure callback. A 3 s
            // pause allows at most about ten queries, and fewer when queries are slow.
            val hasResult = withTimeoutOrNull(30_000) {
                var result = false
                while (isActive) {
                    // A failed query is logged and emits nothing, so firstOrNull gives null and
                    // the loop waits, then retries.
                    val response =
                        waterRepository.queryExportVideoTask(taskId)
                            .catch { e -> Timber.e("WaterViewModel".concatWithThrowable(e)) }
                            .firstOrNull()
                    // Only status 100 ends polling with success; any other status or null retries.
                    if (response?.status == 100) {
                        result = true
                        onResult(true, response)
                        break
                    }
                    delay(3000)
                }
                result
            }
            if (hasResult != true) {
                Timber.e("WaterViewModel:轮询超时或未获取到有效结果")
                onResult(false, null)
            }
        }
    }

    /**
     * 判断视频是否有水印
     */
    fun isNoWithoutWatermark(
        projectId: String,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            waterRepository.isNoWithoutWatermark(projectId = projectId)
                .catch { e -> Timber.e("isWithoutWatermark".concatWithThrowable(e)) }
                .collect {
                    Timber.e("isWithoutWatermark::$it")
                    // A null response counts as false. After an error the code only logs, so
                    // onResult is never called.
                    onResult(it?.isWithoutWatermark == true)
                }
        }
    }

    /**
     * 获取导出图片数据
     */
    fun obtainExportImageTask(
        url: String,
        onResult: (Boolean, WaterResultEntity?) -> Unit,
    ) {
        viewModelScope.launch {
            // Each emitted value is reported as success, null included.
            waterRepository.queryExportWaterImg(url)
                .catch { e ->
                    Timber.e("WaterViewModel".concatWithThrowable(e))
                    onResult(false, null)
                }
                .collect { onResult(true, it) }
        }
    }


}
