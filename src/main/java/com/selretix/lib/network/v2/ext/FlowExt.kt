/*
 * Wraps suspend Retrofit calls in cold Flows that emit one ApiResult, turning HTTP errors, missing
 * bodies, unsuccessful envelopes and thrown exceptions into Failure values instead of flow errors.
 * callApis runs an array of such calls one after another and emits all their results as one list
 * in array order. launchFlow starts a coroutine that wraps collecting a flow in loading callbacks
 * and sends errors to onError.
 */
package com.selretix.lib.network.v2.ext

import com.selretix.lib.network.v2.respond.ApiResponse
import com.selretix.lib.network.v2.respond.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Nothing runs until the flow is collected, and each collection calls the request again.
 */
fun (suspend () -> Response<ApiResponse<Any>>).callApi(): Flow<ApiResult<Any>> = flow {
    val result: ApiResult<Any> = try {
        val response = this@callApi()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.isSuccess) {
                    if (body.data != null) {
                        ApiResult.Success(body.data!!)
                    } else {
                        ApiResult.Failure(body.code, "Empty data in body")
                    }
                } else {
                    ApiResult.Failure(body.code, body.msg ?: "Unknown error")
                }
            } else {
                // -1 marks a 2xx response with no body, separate from the 0 used for exceptions.
                ApiResult.Failure(-1, "Empty response body")
            }
        } else {
            ApiResult.Failure(response.code(), response.message())
        }
    } catch (e: Exception) {
        // Exceptions thrown by the call become code 0 Failures, so the flow itself completes
        // normally.
        ApiResult.Failure(0, e.message ?: "Network error", e)
    }
    emit(result)
}

fun Array<suspend () -> Response<ApiResponse<Any>>>.callApis(): Flow<List<ApiResult<Any>>> = flow {
    // Requests run in sequence in array order; an empty array emits an empty list.
    val resultList = map { request ->
        try {
            val res = request()
            val bd = res.body()
            when {
                // Unlike callApi, a successful envelope with null data falls to the next branch
                // and yields Failure with bd.msg.
                res.isSuccessful && bd != null && bd.isSuccess && bd.data != null -> ApiResult.Success(bd.data!!)
                res.isSuccessful && bd != null -> ApiResult.Failure(bd.code, bd.msg ?: "Unknown error")
                else -> ApiResult.Failure(res.code(), res.message())
            }
        } catch (e: Exception) {
            ApiResult.Failure(0, e.message ?: "Exception", e)
        }
    }
    emit(resultList)
}

/**
 * 在协程中收集 Flow：回调加载状态、错误和数据
 */
inline fun CoroutineScope.launchFlow(
    crossinline onLoading: (Boolean) -> Unit = {},
    crossinline block: suspend () -> Flow<Any>,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline onSuccess: (Any) -> Unit
) {

    launch {
        try {
            // Called before block() so the loading state is reported even if block throws.
            onLoading(true)
            val flow = block()
            // catch sends upstream errors to onError, and onCompletion clears loading on both
            // normal and failed completion.
            flow
                .catch { e -> onError(e) }
                .onCompletion { onLoading(false) }
                .collect { data -> onSuccess(data) }
        } catch (e: Exception) {
            // Reached when, for example, block() throws before a flow exists, so loading is
            // cleared here too.
            onLoading(false)
            onError(e)
        }

    }
}
