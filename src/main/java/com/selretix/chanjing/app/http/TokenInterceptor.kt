/*
 * Enforces login for requests whose HttpRequestImpl tag has skipToken false. It refuses to send
 * without a UserManager token, and after the reply it logs the user out on HTTP 401 or 403, or on
 * a body code listed in AUTH_ERROR_CODES. A request with a non-empty X-Streaming header keeps the
 * status check but skips the body check.
 */
package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import unnamed.throwIOException

class TokenInterceptor : Interceptor {

    companion object {
        /**
         * These are compared with the integer code field of the JSON body, not with the HTTP
         * status.
         */
        private val AUTH_ERROR_CODES = setOf(
            10202,
            401,   // 未授权
            403,   // 禁止访问
            50002,
            10206,
            10207
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 检查是否需要跳过Token校验
        val httpRequest = request.tag(HttpRequestImpl::class.java)
        // A request without the tag counts as skipping the token check.
        val skipToken = httpRequest?.skipToken ?: true

        // 如果不跳过 Token 校验，进行 Token 检查
        if (!skipToken) {
            val token = UserManager.token
            if (token.isNullOrEmpty()) {
                // 没有 Token 时清除登录状态
                UserManager.logout()
                Timber.tag("TokenInterceptor")
                Timber.e("要求登录但是未登录: " + request.url)
                return throwIOException("未登录")
            }
        }

        //请求
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Transport failures are logged as warnings and rethrown unchanged.
            LogPrinter.instance.logWarning("<-- HTTP FAILED: $e", e)
            throw e
        }

        // 如果不跳过 Token 校验，进行 401/403 检查
        if (!skipToken) {
            // 1.处理 HTTP 401/403 状态码
            if (response.code == 401 || response.code == 403) {
                // Synchronized on this interceptor, so concurrent failures log out one at a time.
                // The response is closed before the throw so its connection is released.
                synchronized(this) {
                    UserManager.logout()
                    response.close()
                    throw IOException("登录已过期，重新登录")
                }
            }
        }

        if (skipToken || request.header("X-Streaming")?.isNotEmpty() == true) {
            return response
        }

        // 2.解析业务错误码,检测业务错误码
        val bodyString = response.peekBody(Long.MAX_VALUE).string()
        try {
            val json = JSONObject(bodyString)
            val code = json.optInt("code")
            if (code in AUTH_ERROR_CODES) {
                val message = json.optString("message", "登录已过期，重新登录")
                synchronized(this) {
                    UserManager.logout()
                    response.close()
                    throw IOException(message)
                }
            }
        } catch (e: IOException) {
            // Rethrows the auth IOException so that the general catch below, which ignores
            // non-JSON bodies, does not swallow it.
            throw e
        } catch (e: Exception) {
            // JSON 解析失败时忽略（非 JSON 响应）
        }
        return response
    }
}
