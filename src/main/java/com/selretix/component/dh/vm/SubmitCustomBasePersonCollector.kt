/*
 * Collects a submit request's states, logging each one, and reports only the final outcome through
 * the optional three-argument callback.
 */
package com.selretix.component.dh.vm

import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 收集 submitCustomBasePerson 的请求状态并回调结果
 */
internal class SubmitCustomBasePersonCollector<T>(
    private val onResult: ((isSucess: Boolean, photoId: String, msg: String) -> Unit)?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("输入云端图片 submitCustomBasePerson1 result:$value")
        when (value) {
            is RequestState.Loading -> {}
            is RequestState.Success<*> -> {
                // Success data must be a String, which is passed on as the photo id.
                val image = value.data as String
                Timber.d("输入云端图片 submitCustomBasePerson 成功:${image}")
                onResult?.invoke(true,image,"提交数字人成功")
            }

            is RequestState.Error -> {
                val error = value.error
                Timber.d("输入云端图片 submitCustomBasePerson 错误:${error.getErrorMessage()}")
                // On error the photo id is empty and the message carries the error text.
                onResult?.invoke(false,"",error.getErrorMessage())
            }
        }
    }
}
