/*
 * Holds loading-screen state for a video edit view model: label texts, 0–100 progress, and busy
 * and watermark flags. The request methods make no call through api; they only show a toast, and
 * the callback variant also reports an error. simulateShortProgress is the only method that
 * changes progress, moving it from 0 to 100 over 200 ms while doing is true.
 */
package com.selretix.chanjing.ext.rp

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoadingEditVideoRp(val api: VideoEditApi) : CommonVM() {

    val task = MutableStateFlow<Any?>(null)

    val loadingTxt = MutableStateFlow<String?>("视频加载中")
    val loadingSubTxt = MutableStateFlow<String?>("首次进入需加载，请耐心等待")

    // 详情 loading 进度，0-100，百分比
    val loadingProgress = MutableStateFlow(1)

    val doing = MutableStateFlow(false)
    val isDeleteWaterMark = MutableStateFlow(false)
    /**
     * Started eagerly in viewModelScope with the same initial 1 as loadingProgress, so observers
     * see 1 before any update.
     */
    val animationLoadingProgress = loadingProgress.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    /**
     * 模板编辑能力已下线：仅提示并回调错误
     */
    fun requestDetail(
        project: VideoProjectPojo,
        noAiWaterMaskFlag: Boolean,
        onError: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        "模板编辑能力已下线".toast()
        // The error reaches onError synchronously, right after the toast call.
        onError(Throwable("模板编辑能力已下线"))
    }

    fun requestDetailAndMontage(project: VideoProjectPojo, context: Context) {
        "模板编辑能力已下线".toast()
    }

    fun simulateShortProgress() {
        viewModelScope.launch {
            doing.value = true
            // Reset to 0 first so the later 100 reads as a run from empty to full, with doing true
            // for the whole span.
            loadingProgress.value = 0
            delay(200L)
            loadingProgress.value = 100
            doing.value = false
        }
    }

    fun requestDetail(project: VideoProjectPojo, context: Context) {
        "模板编辑能力已下线".toast()
    }
}
