/*
 * Converts two transport failures raised further down the chain. An unresolvable host becomes a
 * synthetic 503 response with an empty text/plain body, so callers get a Response instead of an
 * exception. A socket timeout is rethrown as a plain IOException that wraps the original cause.
 */
package com.selretix.lib.network.v2.interceptor

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 负责将网络异常统一转换为业务异常
 */
class NetworkErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            // 返回 503 错误，防止应用崩溃
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(503) // 设置为 503 Service Unavailable
                .message("当前无网络连接，请检查网络设置")
                .body("".toResponseBody("text/plain".toMediaType()))
                .build()
        } catch (e: SocketTimeoutException) {
            throw IOException("请求超时", e)
        }
    }
}
