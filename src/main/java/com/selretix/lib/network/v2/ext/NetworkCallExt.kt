/*
 * Wraps suspend network calls in cold flows of RequestState, mapping HTTP responses, ApiResponse
 * bodies and thrown exceptions onto NetworkError cases. single emits Loading, then retries a
 * Retrofit call with a per-attempt timeout and exponential backoff until it gets a response or
 * runs out of attempts. safeCall runs any suspend function once under a timeout. parallel runs
 * Retrofit calls in fixed-size batches and emits one list with a result per request, in input
 * order. Nothing runs until the returned flow is collected, and each collection repeats the
 * requests.
 */
package com.selretix.lib.network.v2.ext

import com.selretix.lib.network.v2.config.NetworkError
import com.selretix.lib.network.v2.config.RequestState
import com.selretix.lib.network.v2.impl.NetworkErrorHandler
import com.selretix.lib.network.v2.respond.ApiResponse
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * 网络请求统一扩展
 * 提供单个网络请求和并行网络请求功能
 */
object NetworkCallExt {
    
    /**
     * 单个网络请求（内置所有配置，默认参数）
     * @param request 网络请求函数
     * @return RequestState流
     */
    fun <T : Any> single(
        request: suspend () -> Response<ApiResponse<T>>
    ): Flow<RequestState<T>> {
        // Fixed settings: up to retryCount + 1 = 4 attempts, each capped at timeout milliseconds,
        // with retryDelay as the base of the backoff.
        val retryCount = 3
        val retryDelay = 6000L
        val timeout = 180000L
        val errorHandler: NetworkErrorHandler? = null
        val emitLoading = true
        
        return flow {
            if (emitLoading) {
                emit(RequestState.Loading)
            }
            
            var attempts = 0
            // The loop exits only through break, either after a response is mapped to Success or
            // Error, or after the last failed attempt.
            while (attempts <= retryCount) {
                try {
                    // 结果在超时范围内发射
                    withTimeout(timeout) {
                        val response = request()
                        val body = response.body()
                        
                        // A 2xx response with a body goes on to the business check. A non-2xx
                        // response or an empty body becomes a BusinessError carrying the HTTP
                        // status code and message.
                        if (response.isSuccessful && body != null) {
                            // Success needs both the isSuccess flag and non-null data, so a
                            // successful flag with null data is reported as a business error.
                            if (body.isSuccess && body.data != null) {
                                emit(RequestState.Success(body.data))
                            } else {
                                val error = NetworkError.BusinessError(
                                    code = body.code,
                                    message = body.msg ?: "Unknown error"
                                )
                                errorHandler?.handleError(error)
                                emit(RequestState.Error(error))
                            }
                        } else {
                            val error = NetworkError.BusinessError(
                                code = response.code(),
                                message = response.message()
                            )
                            errorHandler?.handleError(error)
                            emit(RequestState.Error(error))
                        }
                    }
                    
                    // Reached only when no exception was thrown, so business and HTTP errors are
                    // emitted once and never retried.
                    break
                    
                } catch (e: Exception) {
                    // Only thrown exceptions lead to a retry. When withTimeout expires, the
                    // failure becomes a NetworkException wrapping a new TimeoutException, and JSON
                    // mapping failures become ParseError.
                    val networkError = when (e) {
                        is TimeoutCancellationException -> NetworkError.NetworkException(TimeoutException("Request timeout"))
                        is IOException -> NetworkError.NetworkException(e)
                        is JsonDataException -> NetworkError.ParseError(e.message ?: "Parse error")
                        else -> NetworkError.NetworkException(e)
                    }
                    
                    // A failure on attempts 0 to 2 waits and retries, while a failure on attempt 3
                    // is emitted as the final Error.
                    if (attempts == retryCount) {
                        errorHandler?.handleError(networkError)
                        emit(RequestState.Error(networkError))
                        break
                    }
                    
                    // 指数退避后重试
                    delay(retryDelay * 2.0.pow(attempts).toLong())
                    // The backoff before this increment is 6000 × 2^attempts, giving 6000 ms,
                    // 12000 ms, then 24000 ms, so a call that always fails waits 42 s in total on
                    // top of up to four timeouts.
                    attempts++
                }
            }
        }.flowOn(Dispatchers.IO)
    }
    
    /**
     * 安全请求：先发射Loading，超时或异常时发射Error
     * @param timeout 超时时间（毫秒）
     * @param errorHandler 错误处理器
     * @param request 请求函数
     * @return RequestState流
     */
    fun <T : Any> safeCall(
        timeout: Long,
        errorHandler: NetworkErrorHandler?,
        request: suspend () -> T
    ): Flow<RequestState<T>> = flow {
        // Loading is emitted before the request starts, so collectors see it first.
        emit(RequestState.Loading)
        val result: RequestState<T> = try {
            // The timeout covers the whole request. On expiry withTimeout throws
            // TimeoutCancellationException, which is caught below.
            withTimeout(timeout) {
                RequestState.Success(request())
            }
        } catch (e: Exception) {
            // Unlike single, there is no retry and no separate handling of IOException or JSON
            // errors: every exception is wrapped as a NetworkException.
            val networkError = when (e) {
                is TimeoutCancellationException -> NetworkError.NetworkException(TimeoutException("Request timeout"))
                else -> NetworkError.NetworkException(e)
            }
            errorHandler?.handleError(networkError)
            RequestState.Error(networkError)
        }
        emit(result)
    }
    
    /**
     * 并行网络请求
     * @param requests 网络请求函数列表
     * @param maxConcurrent 每批最大并发数
     * @param timeout 单个请求超时时间（毫秒）
     * @param errorHandler 错误处理器
     * @return RequestState流列表
     */
    fun <T : Any> parallel(
        vararg requests: suspend () -> Response<ApiResponse<T>>,
        maxConcurrent: Int,
        timeout: Long,
        errorHandler: NetworkErrorHandler?
    ): Flow<List<RequestState<T>>> = flow {
        // coroutineScope supplies the scope for the async children and waits for all of them
        // before it returns.
        coroutineScope {
            val results = mutableListOf<RequestState<T>>()
            
            // chunked splits the requests into batches of maxConcurrent, which must be positive.
            // For example, 5 requests with maxConcurrent 2 give batches of 2, 2 and 1, and each
            // batch is fully awaited before the next starts.
            requests.toList()
                .chunked(maxConcurrent)
                .forEach { chunk ->
                    val deferredResults = chunk.map { request ->
                        async {
                            try {
                                withTimeout(timeout) {
                                    val response = request()
                                    val body = response.body()
                                    
                                    // Unlike single, a non-2xx response or missing body is
                                    // reported as HttpError, while a 2xx body that fails the
                                    // business check becomes a BusinessError.
                                    when {
                                        response.isSuccessful && body != null && body.isSuccess && body.data != null -> {
                                            RequestState.Success(body.data)
                                        }
                                        response.isSuccessful && body != null -> {
                                            val error = NetworkError.BusinessError(
                                                code = body.code,
                                                message = body.msg ?: "Unknown error"
                                            )
                                            errorHandler?.handleError(error)
                                            RequestState.Error(error)
                                        }
                                        else -> {
                                            val error = NetworkError.HttpError(
                                                code = response.code(),
                                                message = response.message()
                                            )
                                            errorHandler?.handleError(error)
                                            RequestState.Error(error)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Each request catches its own exception, so one failing request
                                // yields an Error entry and does not fail its batch.
                                val networkError = when (e) {
                                    is TimeoutCancellationException -> NetworkError.NetworkException(TimeoutException("Request timeout"))
                                    is IOException -> NetworkError.NetworkException(e)
                                    is JsonDataException -> NetworkError.ParseError(e.message ?: "Parse error")
                                    else -> NetworkError.NetworkException(e)
                                }
                                errorHandler?.handleError(networkError)
                                RequestState.Error(networkError)
                            }
                        }
                    }
                    
                    // awaitAll returns results in chunk order, so each list index matches the
                    // request's position in requests.
                    results.addAll(deferredResults.awaitAll())
                }
            
            // One list is emitted after all batches finish, and an empty requests array emits an
            // empty list.
            emit(results)
        }
    }
}
