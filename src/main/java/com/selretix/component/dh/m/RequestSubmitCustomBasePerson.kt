/*
 * Submits a video-info entity, logs the outcome at debug level, and returns the same response so
 * callers still decide how to handle it.
 */
package com.selretix.component.dh.m

import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import com.selretix.lib.network.v2.respond.ApiResponse
import retrofit2.Response
import timber.log.Timber

suspend fun DhCommonRepository.requestSubmitCustomBasePerson(entity: SubmitVideoInfoEntity): Response<ApiResponse<String>> {
    val response = apiService.submitCustomBasePerson(entity)
    // isSuccessful is true for HTTP 200–299; a null body logs as null rather than throwing.
    if (response.isSuccessful) {
        Timber.d("输入云端图片 提交返回 成功:${response.body()?.data} 线程:${Thread.currentThread().name}")
    } else {
        Timber.d("输入云端图片 提交返回 失败:${response.message()}")
    }
    return response
}
