/*
 * Forwards each request down the OkHttp chain and reports failures to a NetworkErrorHandler
 * without changing the outcome. A non-2xx response is mapped to an HttpError, reported, and still
 * returned to the caller. A thrown exception is mapped to a NetworkException or ParseError,
 * reported, and then rethrown. The handler is only a side channel, and it defaults to
 * DefaultNetworkErrorHandler.
 */
package com.selretix.lib.network.v2.interceptor

import com.selretix.lib.network.v2.config.NetworkError
import com.selretix.lib.network.v2.handler.DefaultNetworkErrorHandler
import com.selretix.lib.network.v2.impl.NetworkErrorHandler
import com.squareup.moshi.JsonDataException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Error handling interceptor that catches and processes network errors
 *
 * Features:
 * - HTTP status code categorization
 * - Network exception handling
 * - Parse error catching
 * - Meaningful error messages
 */
class ErrorInterceptor(
    private val errorHandler: NetworkErrorHandler = DefaultNetworkErrorHandler()
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // 执行请求并检查响应
            val response = chain.proceed(chain.request())

            // 检查 HTTP 错误（如 500、404）
            if (!response.isSuccessful) {
                // Four common codes get fixed text. Any other failing code keeps the server's
                // reason phrase, e.g. 502 with response.message.
                val httpError = when (response.code) {
                    404 -> NetworkError.HttpError(404, "Not Found")
                    500 -> NetworkError.HttpError(500, "Server Error")
                    403 -> NetworkError.HttpError(403, "Forbidden")
                    401 -> NetworkError.HttpError(401, "Unauthorized")
                    else -> NetworkError.HttpError(response.code, response.message)
                }
                errorHandler.handleError(httpError)
            }
            response
        } catch (e: Exception) {
            // 捕获所有异常（包括网络异常、解析异常）
            val error = when (e) {
                is IOException -> NetworkError.NetworkException(e)
                is JsonDataException -> NetworkError.ParseError(e.message ?: "Parse error")
                else -> NetworkError.NetworkException(e)
            }
            errorHandler.handleError(error)
            // Rethrowing after reporting keeps OkHttp's normal failure path, so callers still
            // receive the original exception.
            throw e // 可根据需要决定是否重新抛出异常
        }
    }
}
