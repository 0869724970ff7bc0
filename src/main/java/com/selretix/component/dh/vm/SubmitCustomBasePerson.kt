package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * 提交自定义数字人的信息，提交结果通过 onSubmitStateCallBack 回调
 */
suspend fun submitCustomBasePerson(
    viewModel: UploadVideoViewModel,
    requestBody: SubmitVideoInfoEntity,
    onSubmitStateCallBack: ((Boolean, String, String) -> Unit)?
) {
    // Any exception from the request flow or a collector is logged and reported through
    // onSubmitStateCallBack as a failure; cancellation is passed on.
    try {
        viewModel.commonRepository.submitCustomBasePerson(requestBody)
            .collect(SubmitCustomBasePersonCollector(onSubmitStateCallBack))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.d("输入云端图片 submitCustomBasePerson 整体错误:${e.message}")
        onSubmitStateCallBack?.invoke(false, "", e.message.orEmpty())
    }
}
